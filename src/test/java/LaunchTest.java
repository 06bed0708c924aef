/*
 * Checks the state right after launch: gamestate 1, conts set to "ok", every shared image and
 * bonus picture loaded, the FAST- label for the stored speed 0, and all eight commands on m.c.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class LaunchTest {

    @Test
    public void startAppShowsTheMenuWithImagesSpeedAndCommands() throws Exception {
        IBGOLDM m = Phone.start();
        assertEquals(1, m.c.gamestate);
        assertEquals("ok", IBGOLDM.conts);
        for (Image i : new Image[] {IBGOLDM.Alpha1, IBGOLDM.splash, IBGOLDM.Banner, IBGOLDM.bll,
                IBGOLDM.bant, IBGOLDM.go, IBGOLDM.back}) {
            assertNotNull(i);
        }
        for (Image i : IBGOLDM.bonus_pic) {
            assertNotNull(i);
        }
        // a new record store holds speed 0
        assertEquals("FAST-", m.c.speed);
        for (Command k : new Command[] {IBGOLDM.exitCommand, IBGOLDM.startCommand1,
                IBGOLDM.pauseCommand, IBGOLDM.helpCommand, IBGOLDM.commandShowTopTen,
                IBGOLDM.spdfast, IBGOLDM.spdnorm, IBGOLDM.spdslow}) {
            // The command's label is the failure message, so it names the command that is not on
            // the screen.
            assertTrue(k.getLabel(), Phone.commands(m.c).contains(k));
        }
    }
}
