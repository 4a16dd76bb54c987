/*
 * Wraps a Guava ComparisonChain as a CompareChain; fromResult compares result with 0 from START,
 * so a negative result decides the chain as less.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;

/**
 * A chain with no result yet.
 */
public final class ActiveChain extends CompareChain {
    ActiveChain(ComparisonChain chain) {
        super(chain);
    }

    /** A chain already decided by result's sign, or still open when it is 0. */
    public static CompareChain fromResult(int result) {
        return START.compareInts(result, 0);
    }
}
