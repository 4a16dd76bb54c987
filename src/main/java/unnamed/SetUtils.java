package unnamed;

import com.google.common.base.Ascii;

import java.util.Set;

/**
 * Set and string helpers, handed on to Guava.
 */
public final class SetUtils {
    private SetUtils() {
    }

    /** Lowercases ASCII letters only. */
    public static String toLowerCase(String value) {
        return Ascii.toLowerCase(value);
    }

    /** Equal to another Set of the same size that contains all of set; a set that throws is unequal. */
    public static boolean equalsImpl(Set set, Object other) {
        if (set == other) {
            return true;
        }
        if (!(other instanceof Set)) {
            return false;
        }
        Set that = (Set) other;
        try {
            return set.size() == that.size() && set.containsAll(that);
        } catch (NullPointerException | ClassCastException e) {
            return false;
        }
    }

    /** Sum of the elements' hashes, null counting 0. */
    public static int hashCodeImpl(Set set) {
        int hash = 0;
        for (Object element : set) {
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }
}
