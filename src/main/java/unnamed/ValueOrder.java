/*
 * Wraps a comparator so that reversing it keeps the wrapper type.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;

/**
 * A comparator whose reverse is again a ValueOrder.
 */
public final class ValueOrder implements Comparator {
    public final Comparator order;

    public ValueOrder(Comparator order) {
        this.order = order;
    }

    @Override
    public int compare(Object first, Object second) {
        return order.compare(first, second);
    }

    @Override
    public ValueOrder reversed() {
        // Collections.reverseOrder flips the wrapped comparator; reversing twice gives the first
        // order back.
        return new ValueOrder(Collections.reverseOrder(order));
    }
}
