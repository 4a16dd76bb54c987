/*
 * Double.compare gives a total order, so NaN times sort after every number and -0.0 sorts before
 * 0.0.
 */
package unnamed;

import java.util.Comparator;

/**
 * One comparator class whose ordering is selected by kind. Kind 11 orders KeyframeValue by time,
 * earliest first.
 */
public final class KeyframeComparator implements Comparator {
    public final int kind;

    public KeyframeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 11:
                return Double.compare(((KeyframeValue) first).time, ((KeyframeValue) second).time);
            default:
                // Any other kind fails at the first compare call, not when the comparator is
                // constructed.
                throw new IllegalArgumentException("Unknown comparator kind " + kind);
        }
    }
}
