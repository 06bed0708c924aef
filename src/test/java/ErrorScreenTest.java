/*
 * Moves one bonus image off the classpath, starts the game, and expects gamestate 0 with
 * IBGOLDM.conts naming the path that failed to load.
 */
import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;

public class ErrorScreenTest {

    @Test
    public void anImageThatFailsToLoadIsNamedOnTheErrorScreen() throws Exception {
        File png = new File(IBGOLDM.class.getResource("/bns03.png").toURI());
        // Two directories up puts the file outside the resource root, so the lookup fails.
        File away = new File(png.getParentFile().getParentFile(), "bns03.png.away");
        assertTrue(png.renameTo(away));
        try {
            IBGOLDM m = Phone.start();
            assertEquals(0, m.c.gamestate);
            assertEquals("/bns03.png", IBGOLDM.conts);
        } finally {
            // The image is restored in finally, so a failed assertion still leaves it in place for
            // the other tests.
            away.renameTo(png);
        }
    }
}
