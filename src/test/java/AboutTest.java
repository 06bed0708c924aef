/*
 * Runs the help command on a started game, checks that the About form with two items becomes
 * current, and checks that Ok makes m.c current again and clears the form field.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Form;

import org.junit.Test;

public class AboutTest {

    @Test
    public void aboutShowsTheFormAndOkReturns() throws Exception {
        IBGOLDM m = Phone.start();
        m.commandAction(IBGOLDM.helpCommand, m.c);
        Form about = m.c.h.helpScreen;
        Phone.shows(m, about);
        assertEquals("About", about.getTitle());
        assertEquals(2, about.size());
        m.commandAction(IBGOLDM.okCommand, about);
        Phone.shows(m, m.c);
        assertNull(m.c.h.helpScreen);
    }
}
