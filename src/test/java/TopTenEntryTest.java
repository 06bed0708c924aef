/*
 * Ends a running game with a chosen score by setting lives to 0 and the clock to 1. A qualifying
 * score is followed through the name form, into the TOP 10 list and back to the menu. A low score
 * goes straight to the menu.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

public class TopTenEntryTest {

    /** Ends the game in play with the given score and releases a key on the game-over screen. */
    private static void gameOver(final IBGOLDM m, final int score) throws Exception {
        final cnv c = m.c;
        c.score = score;
        c.lives = 0;
        c.time = 1;
        // The wait also checks h.score, so the key is only released once h.score holds the final
        // score.
        Phone.waitFor("game over", () -> c.gamestate == 5 && c.h.score == score);
        c.keyReleased(Canvas.KEY_NUM0);
    }

    /** Ok on the canvas, the name typed in the form, Ok: returns the TOP 10 list shown. */
    private static Form enter(final IBGOLDM m, String offered, String name) throws Exception {
        final cnv c = m.c;
        assertEquals(7, c.gamestate);
        // Ok is pressed only after gameover is set and the gamePainter thread has ended.
        Phone.waitFor("the threads to end", () -> c.gameover && !c.gamePainter.isAlive());
        assertTrue(Phone.commands(c).contains(IBGOLDM.okCommand));
        m.commandAction(IBGOLDM.okCommand, c);
        Form form = c.h.toptenForm;
        Phone.shows(m, form);
        // The form offers the last name stored: empty on the first entry, and the earlier name
        // after that.
        assertEquals(offered, c.h.nickInput.getString());
        c.h.nickInput.setString(name);
        m.commandAction(IBGOLDM.okCommand, form);
        Form list = c.h.toptenScreen;
        Phone.shows(m, list);
        return list;
    }

    private static String row(Form list, int rank) {
        return ((StringItem) list.get(rank - 1)).getText();
    }

    @Test
    public void aQualifyingScoreTakesANameInItsRankAndAFreshGameRuns() throws Exception {
        IBGOLDM m = Phone.start();
        Phone.play(m);
        gameOver(m, 3200);
        // About, and Ok on it, come back to the Good Scor screen
        Phone.waitFor("the Good Scor screen", () -> m.c.gameover);
        m.commandAction(IBGOLDM.helpCommand, m.c);
        Phone.shows(m, m.c.h.helpScreen);
        m.commandAction(IBGOLDM.okCommand, m.c.h.helpScreen);
        Phone.shows(m, m.c);
        // 3200 ranks fifth, ahead of the seeded 3000.
        Form list = enter(m, "", "ZED");
        assertEquals("5. 3200 - ZED\n", row(list, 5));
        assertEquals("6. 3000 - Mira\n", row(list, 6));
        m.commandAction(IBGOLDM.okCommand, list);
        Phone.shows(m, m.c);
        assertEquals(1, m.c.gamestate);

        Phone.play(m);
        assertTrue(m.c.br.visible);
        gameOver(m, 7000);
        // A blank name is stored as PLAYER, and 7000 goes to the top of the list.
        list = enter(m, "ZED", "");
        assertEquals("1. 7000 - PLAYER\n", row(list, 1));
        m.commandAction(IBGOLDM.okCommand, list);
        Phone.shows(m, m.c);
        Phone.play(m);
    }

    @Test
    public void aScoreUnderTheTenthRowGoesBackToTheMenu() throws Exception {
        IBGOLDM m = Phone.start();
        Phone.play(m);
        // 100 is under the tenth row, so the key release goes to state 1 and no form is made.
        gameOver(m, 100);
        assertEquals(1, m.c.gamestate);
        assertNull(m.c.h.toptenForm);
    }
}
