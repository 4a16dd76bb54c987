/*
 * Checks that PriorityMapping turns every Priority into a value and back again and that HIGHEST
 * maps to 2. It also checks how the mapping fails: an unknown value throws IllegalStateException
 * naming that value, and a null priority throws IllegalArgumentException.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectionsPriorityTest {
    @Test
    public void priorityMapsToItsValueAndBack() {
        for (Priority priority : Priority.values()) {
            assertEquals(priority, PriorityMapping.fromValue(PriorityMapping.toValue(priority)));
        }
        assertEquals(2, PriorityMapping.toValue(Priority.HIGHEST));
        IllegalStateException unknown =
                assertThrows(IllegalStateException.class, () -> PriorityMapping.fromValue(7));
        assertEquals("Unknown Priority for value 7", unknown.getMessage());
        assertThrows(IllegalArgumentException.class, () -> PriorityMapping.toValue(null));
    }
}
