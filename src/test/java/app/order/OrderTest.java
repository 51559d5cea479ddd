/*
 * Checks that NaturalOrder sorts comparable values ascending and ReverseOrder sorts them
 * descending. It also checks that reversed() on either singleton returns the other singleton
 * itself, not a new comparator.
 */
package app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class OrderTest {
    @Test
    public void sortsBothWaysAndReversedSwapsTheSingletons() {
        List<Object> values = new ArrayList<>(Arrays.asList("b", "c", "a"));
        values.sort(NaturalOrder.instance);
        assertEquals(Arrays.asList("a", "b", "c"), values);
        values.sort(ReverseOrder.instance);
        assertEquals(Arrays.asList("c", "b", "a"), values);
        // assertSame, not assertEquals, so reversed must hand back the shared instance.
        assertSame(ReverseOrder.instance, NaturalOrder.instance.reversed());
        assertSame(NaturalOrder.instance, ReverseOrder.instance.reversed());
    }
}
