/*
 * Feeds bonuses into a running game by setting its bns fields directly and letting the game thread
 * move them. It checks the effect of each bonus type, that a bonus drifts at the ball's rate, and
 * that getarandomval spreads its values evenly.
 */
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class BonusTest {

    /**
     * Puts the bonus over the paddle's x, 30 above the bottom and falling one step a tick, then
     * waits until the game hides it.
     */
    private static void drop(final cnv c, int type) throws Exception {
        c.bns.type = type;
        c.bns.vx = 0;
        c.bns.vy = 1;
        c.bns.x = c.ck.x;
        c.bns.y = c.he - 30;
        c.bns.visible = true;
        Phone.waitFor("bonus " + type, () -> !c.bns.visible);
    }

    @Test
    public void aBonusCaughtByThePaddleAppliesItsType() throws Exception {
        IBGOLDM m = Phone.start();
        cnv c = m.c;
        Phone.play(m);
        drop(c, 0);
        assertEquals(3, c.lives);
        // With lives already at 3, a second type 0 raises the score instead, to 10.
        drop(c, 0);
        assertEquals(10, c.score);
        drop(c, 1);
        assertTrue(c.balls[1].visible);
        int time = c.time;
        drop(c, 2);
        assertTrue(c.time > time + 25);
        drop(c, 3);
        assertEquals(1, c.balls[0].sticky);
        drop(c, 4);
        assertEquals(2, c.bonus);
        assertEquals(50, c.bonuscount);
        drop(c, 5);
        assertEquals(IBGOLDM.cbk1.getWidth(), c.ck.w);
        drop(c, 7);
        assertEquals(IBGOLDM.cbk_1.getWidth(), c.ck.w);
        drop(c, 6);
        assertEquals(IBGOLDM.cbk0.getWidth(), c.ck.w);
    }

    @Test
    public void aBonusDriftsOneStepATickAsTheBallDoes() throws Exception {
        IBGOLDM m = Phone.start();
        final cnv c = m.c;
        Phone.play(m);
        Phone.freeze(m);
        // both in open field, the brick out of play
        c.br.type = 0;
        final Ball b = c.balls[0];
        b.x = 40;
        b.y = 60;
        b.vx = 1;
        b.vy = 0;
        b.moving = true;
        c.bns.x = 100;
        c.bns.y = 40;
        c.bns.vx = 0;
        c.bns.vy = 1;
        c.bns.visible = true;
        c.devam();
        Phone.waitFor("ten ticks", () -> b.x >= 50);
        Phone.freeze(m);
        // Both started at 40 on their own axis, so the ball's x travel is compared with the
        // bonus's y travel, with one step of tolerance.
        assertEquals(b.x - 40, c.bns.y - 40, 1);
    }

    @Test
    public void bonusDirectionsComeEvenly() throws Exception {
        cnv c = Phone.start().c;
        int[] n = new int[8];
        // 8000 draws over 8 values give 1000 each on average, so each count must fall between 800
        // and 1200. A value outside 0 to 7 would throw on the array index.
        for (int i = 0; i < 8000; i++) {
            n[c.getarandomval(8)]++;
        }
        for (int k : n) {
            assertTrue(Arrays.toString(n), k > 800 && k < 1200);
        }
    }
}
