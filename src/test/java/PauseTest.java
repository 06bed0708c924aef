/*
 * Toggles pause with the pause command and with a released star key. It checks that a paddle speed
 * set while the game is paused does not move the paddle.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class PauseTest {

    @Test
    public void stopResumeOrStarPausesAndResumes() throws Exception {
        IBGOLDM m = Phone.start();
        cnv c = m.c;
        Phone.play(m);
        m.commandAction(IBGOLDM.pauseCommand, c);
        assertEquals(3, c.gamestate);
        assertTrue(IBGOLDM.paused);
        int x = c.ck.x;
        c.ck.cdx = 5;
        Thread.sleep(200);
        assertEquals(x, c.ck.x);
        m.commandAction(IBGOLDM.pauseCommand, c);
        assertEquals(2, c.gamestate);

        c.keyReleased(Canvas.KEY_STAR);
        assertEquals(3, c.gamestate);
        c.keyReleased(Canvas.KEY_STAR);
        assertEquals(2, c.gamestate);
    }
}
