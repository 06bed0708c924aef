/*
 * Plays a game, loses the ball past the left edge, and checks the life it costs and the ready
 * screen. It then runs the clock out with no lives left to reach game over.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class LoseTest {

    @Test
    public void aLostBallOrTimeOutCostsALifeAndBelowZeroTheGameIsOver() throws Exception {
        final IBGOLDM m = Phone.start();
        final cnv c = m.c;
        Phone.play(m);
        Phone.freeze(m);
        // out past the left edge, away from the side paddle
        Ball b = c.balls[0];
        b.x = 2;
        b.y = 40;
        b.vx = -3;
        b.vy = 0;
        b.moving = true;
        c.devam();
        // State 12 waits for a key, and lives fall from 2 to 1.
        Phone.waitFor("ready screen", () -> c.gamestate == 12);
        assertEquals(1, c.lives);
        c.keyPressed(Canvas.KEY_NUM0);
        Phone.waitFor("play", () -> c.gamestate == 2);

        c.lives = 0;
        c.time = 1;
        Phone.waitFor("game over", () -> c.gamestate == 5);
    }
}
