/*
 * Starts play from the menu and checks the new game's two lives, its clock of 300 and a visible
 * brick of type 1 to 10. It then goes back to the menu with Start and starts again with a key.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class StartTest {

    @Test
    public void startCommandOrAnyKeyOnTheMenuPlacesABrickAndPlayBegins() throws Exception {
        final IBGOLDM m = Phone.start();
        m.commandAction(IBGOLDM.startCommand1, m.c);
        Phone.waitFor("play", () -> m.c.gamestate == 2);
        assertEquals(2, m.c.lives);
        assertEquals(300, m.c.time);
        assertTrue(m.c.br.visible);
        assertTrue(m.c.br.type >= 1 && m.c.br.type <= 10);

        // Start during play goes back to the menu, where any key starts again
        m.commandAction(IBGOLDM.startCommand1, m.c);
        assertEquals(1, m.c.gamestate);
        m.c.keyPressed(Canvas.KEY_NUM0);
        Phone.waitFor("play", () -> m.c.gamestate == 2);
    }
}
