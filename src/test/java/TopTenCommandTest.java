/*
 * Opens the TOP 10 list from the menu on the seeded store and checks its ten rows, each written as
 * rank, score and name with a trailing newline. It then returns to m.c with Ok.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

public class TopTenCommandTest {

    @Test
    public void topTenShowsTheSeededRowsAndOkReturns() throws Exception {
        IBGOLDM m = Phone.start();
        m.commandAction(IBGOLDM.commandShowTopTen, m.c);
        Form list = m.c.h.toptenScreen;
        Phone.shows(m, list);
        assertEquals(10, list.size());
        assertEquals("1. 6000 - ALICE\n", ((StringItem) list.get(0)).getText());
        assertEquals("10. 500 - SilverFoxRunner\n", ((StringItem) list.get(9)).getText());
        m.commandAction(IBGOLDM.okCommand, list);
        Phone.shows(m, m.c);
    }
}
