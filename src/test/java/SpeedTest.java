/*
 * Each speed command sets DELAY and the label: slow gives 70, normal 45 and fast 20. Calling
 * startApp again keeps the slow setting.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class SpeedTest {

    @Test
    public void speedCommandsSetTheDelayAndLastToTheNextLaunch() throws Exception {
        IBGOLDM m = Phone.start();
        m.commandAction(IBGOLDM.spdslow, m.c);
        assertEquals(70, m.c.DELAY);
        assertEquals("SLOW-", m.c.speed);
        m.startApp();
        assertEquals(70, m.c.DELAY);
        assertEquals("SLOW-", m.c.speed);
        m.commandAction(IBGOLDM.spdnorm, m.c);
        assertEquals(45, m.c.DELAY);
        assertEquals("NORMAL-", m.c.speed);
        m.commandAction(IBGOLDM.spdfast, m.c);
        assertEquals(20, m.c.DELAY);
        assertEquals("FAST-", m.c.speed);
    }
}
