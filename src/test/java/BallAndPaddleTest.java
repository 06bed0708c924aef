/*
 * Drives Ball.checkX directly, with no running game, for a bounce off the bottom paddle, a ball
 * lost outside the paddle, and catches past the left and top edges. It then checks where
 * cubuk.updatey stops y on a screen 300 high.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** Ball.checkX against the paddles on a 176x176 field, and the paddles' clamps. */
public class BallAndPaddleTest {

    private static Ball ball(int x, int y, int vx, int vy) {
        // Each ball gets the same setup: a cubuk at (88, 88) with 25 and 8 as its other arguments,
        // and moving set.
        Ball b = new Ball(x, y, vx, vy, 6, true);
        b.moving = true;
        b.set_cubuk(new cubuk(88, 88, 25, 8));
        return b;
    }

    @Test
    public void theBottomPaddleSendsTheBallUp() {
        Ball b = ball(88, 163, 0, 2);
        b.checkX(176, 176, 0, 0);
        assertEquals(-2, b.vy);
        assertTrue(b.visible);
        assertEquals(4, b.cbk.glow);
    }

    @Test
    public void aBallPastTheBottomOutsideThePaddleIsLost() {
        Ball b = ball(20, 178, 0, 2);
        b.checkX(176, 176, 0, 0);
        assertFalse(b.visible);
        assertFalse(b.moving);
    }

    @Test
    public void aCatchPastTheLeftEdgePutsTheBallBackOnTheLeft() {
        Ball b = ball(-1, 100, -2, 1);
        b.checkX(176, 176, 0, 0);
        assertTrue(b.visible);
        assertEquals(2, b.vx);
        // The ball is put back at 31, which is the cubuk's 25 plus the ball's 6.
        assertEquals(25 + 6, b.x);
    }

    @Test
    public void aCatchPastTheTopEdgeSendsTheBallDown() {
        Ball b = ball(107, 8, 0, -2);
        b.checkX(176, 176, 0, 0);
        assertTrue(b.visible);
        assertEquals(2, b.vy);
        assertEquals(8 + 6, b.y);
    }

    @Test
    public void theSidePaddlesReachTheBottomOfATallScreen() {
        cubuk ck = new cubuk(120, 280, 30, 8);
        ck.wd = 240;
        ck.he = 300;
        ck.cdy = 5;
        ck.accly = true;
        ck.updatey();
        assertEquals(300 - 15, ck.y);
    }
}
