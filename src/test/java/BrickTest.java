/*
 * Calls brick.chk with balls placed by hand to check the bounce direction, the loss of one type
 * per hit, and that a hidden or missed brick leaves the ball unchanged.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class BrickTest {

    @Test
    public void hitsBounceTheBallAndLowerTheTypeUntilTheBrickIsHidden() {
        // Type 2 takes two hits: the first lowers it from 2 to 1, and the second lowers it to 0,
        // which hides the brick.
        brick br = new brick(50, 50, 17, 17, 2, true);
        // moving up, just under the brick
        Ball b = new Ball(58, 70, 0, -2, 6, true);
        assertTrue(br.chk(b));
        assertEquals(2, b.vy);
        assertEquals(1, br.type);
        assertTrue(br.visible);
        // moving right, just left of the brick
        b = new Ball(45, 58, 2, 0, 6, true);
        assertTrue(br.chk(b));
        assertEquals(-2, b.vx);
        assertEquals(0, br.type);
        assertFalse(br.visible);
        b = new Ball(58, 70, 0, -2, 6, true);
        assertFalse(br.chk(b));
        assertEquals(-2, b.vy);
    }

    @Test
    public void aBallBesideTheBrickPassesIt() {
        brick br = new brick(50, 50, 17, 17, 3, true);
        // At x 20 the ball is clear of the brick's x of 50, so neither the ball nor the type
        // changes.
        Ball b = new Ball(20, 70, 0, -2, 6, true);
        assertFalse(br.chk(b));
        assertEquals(-2, b.vy);
        assertEquals(3, br.type);
    }
}
