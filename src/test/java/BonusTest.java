import static org.junit.Assert.*;

import org.junit.Test;

public class BonusTest {

    private static void drop(final cnv c, int type) throws Exception {
        c.bns.type = type;
        c.bns.vx = 0;
        c.bns.vy = 1;
        c.bns.x = c.ck.x;
        c.bns.y = c.he - 30;
        c.bns.visible = true;
        Phone.waitFor("bonus " + type, () -> !c.bns.visible);
    }

    @Test
    public void aBonusCaughtByThePaddleAppliesItsType() throws Exception {
        IBGOLDM m = Phone.start();
        cnv c = m.c;
        Phone.play(m);
        drop(c, 0);
        assertEquals(3, c.lives);
        drop(c, 0);
        assertEquals(10, c.score);
        drop(c, 1);
        assertTrue(c.balls[1].visible);
        int time = c.time;
        drop(c, 2);
        assertTrue(c.time > time + 25);
        drop(c, 3);
        assertEquals(1, c.balls[0].sticky);
        drop(c, 4);
        assertEquals(2, c.bonus);
        assertEquals(50, c.bonuscount);
        drop(c, 5);
        assertEquals(IBGOLDM.cbk1.getWidth(), c.ck.w);
        drop(c, 7);
        assertEquals(IBGOLDM.cbk_1.getWidth(), c.ck.w);
        drop(c, 6);
        assertEquals(IBGOLDM.cbk0.getWidth(), c.ck.w);
    }
}
