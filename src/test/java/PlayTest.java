/*
 * Moves the paddles by key, waits for the clock to run, and launches the ball with 5. It then
 * plants the level's last brick on the ball's path and checks the score from the hit, the level
 * change, the new background, the new brick and the added time.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class PlayTest {

    @Test
    public void paddlesMoveAndTheLaunchedBallHitsTheBrick() throws Exception {
        final IBGOLDM m = Phone.start();
        final cnv c = m.c;
        Phone.play(m);
        final int x = c.ck.x, y = c.ck.y;
        // RIGHT is a game action, so it is first mapped to the phone's key code.
        int right = c.getKeyCode(Canvas.RIGHT);
        c.keyPressed(right);
        Phone.waitFor("paddles right", () -> c.ck.x > x);
        c.keyReleased(right);
        c.keyPressed(Canvas.KEY_NUM2);
        Phone.waitFor("paddles up", () -> c.ck.y < y);
        c.keyReleased(Canvas.KEY_NUM2);
        Phone.waitFor("paddles to stop", () -> c.ck.cdx == 0 && c.ck.cdy == 0);
        Phone.waitFor("the clock", () -> c.time < 300);

        c.keyPressed(Canvas.KEY_NUM5);
        assertTrue(c.balls[0].moving);
        Phone.freeze(m);
        // the last brick of a level, ten steps ahead on the ball's path
        Ball b = c.balls[0];
        // The brick is centred on the ball's x ten steps ahead, with its lower edge rad / 2 above
        // the ball's y at that point.
        c.br.x = b.x + 10 * b.vx - c.br.w / 2;
        c.br.y = b.y + 10 * b.vy - b.rad / 2 - c.br.h;
        c.br.type = 1;
        c.bonus = 2;
        c.hits = 20;
        c.time = 100;
        Image back = IBGOLDM.back;
        c.devam();

        Phone.waitFor("the hit", () -> c.score == 2);
        assertTrue(b.vy > 0);
        assertEquals(1, c.level);
        assertEquals(0, c.hits);
        assertNotSame(back, IBGOLDM.back);
        Phone.waitFor("a new brick", () -> c.gamestate == 2 && c.br.type > 0);
        assertTrue(c.time > 100);
    }
}
