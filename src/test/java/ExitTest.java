/*
 * Collects the texts MicroEmulator reports through Message and sends the exit command. It then
 * waits for the platform request's address to appear among those texts and for the MIDlet to stop
 * being current.
 */
import java.util.List;
import java.util.Vector;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.Message;

public class ExitTest {

    @Test
    public void exitMakesThePlatformRequestAndEndsTheMidlet() throws Exception {
        final List<String> shown = new Vector<String>();
        Message.addListener((level, title, text, e) -> shown.add(text));
        final IBGOLDM m = Phone.start();
        m.commandAction(IBGOLDM.exitCommand, m.c);
        Phone.waitFor("the ad request", () -> shown.toString().contains("http://ads.example/adz.php"));
        Phone.waitFor("the end", () -> MIDletBridge.getCurrentMIDlet() != m);
    }
}
