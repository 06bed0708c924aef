import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the real IBGOLDM in MicroEmulator's headless mode, as the phone does. The game's threads
 * outlive a test, so each test class runs in a JVM of its own.
 */
public class Phone {

    public static IBGOLDM start() throws Exception {
        // Record stores kept in memory, so each JVM starts with new stores and the seeded TOP 10.
        Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "IBGOLDM"});
        // Headless.main has started the midlet; the bridge hands back that instance.
        final IBGOLDM m = (IBGOLDM) MIDletBridge.getCurrentMIDlet();
        shows(m, m.c);
        return m;
    }

    /** Waits until the condition holds; the game's own threads move the state. */
    public static void waitFor(String what, Callable<Boolean> cond) throws Exception {
        // Ten seconds in all, polled every 10 ms.
        long end = System.currentTimeMillis() + 10000;
        while (!cond.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(10);
        }
    }

    /** Display.setCurrent takes effect a moment later. */
    public static void shows(final IBGOLDM m, final Displayable d) throws Exception {
        waitFor("screen " + d, () -> Display.getDisplay(m).getCurrent() == d);
    }

    /** The commands added to a screen, which the phone offers under its soft keys. */
    public static Vector<?> commands(Displayable d) throws Exception {
        Method get = Displayable.class.getDeclaredMethod("getCommands");
        // getCommands is not public on Displayable, so reflection opens it.
        get.setAccessible(true);
        return (Vector<?>) get.invoke(d);
    }

    /** Presses Start until a game is in play: outside the menu, Start first goes back to it. */
    public static void play(final IBGOLDM m) throws Exception {
        if (m.c.gamestate != 1) {
            m.commandAction(IBGOLDM.startCommand1, m.c);
        }
        m.commandAction(IBGOLDM.startCommand1, m.c);
        waitFor("play", () -> m.c.gamestate == 2);
    }

    /** Freezes the game (as the pause command does) so that a test can set up the field. */
    public static void freeze(IBGOLDM m) throws Exception {
        m.c.dondur();
        // Gives the game's threads time to finish the tick in progress before a test moves things.
        Thread.sleep(100);
    }
}
