/*
 * Builds a comparison step by step over a Guava ComparisonChain. Each compare method wraps the
 * chain Guava returns in a new CompareChain, and result reads the first non-zero outcome, so steps
 * after the first difference no longer change it.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;

import java.util.Comparator;

/**
 * A chain of comparisons whose first non-zero result wins, handed on to Guava's ComparisonChain.
 */
public class CompareChain {
    /**
     * The starting point wraps ComparisonChain.start(), whose result is still zero.
     */
    public static final ActiveChain START = new ActiveChain(ComparisonChain.start());

    public final ComparisonChain chain;

    CompareChain(ComparisonChain chain) {
        this.chain = chain;
    }

    public CompareChain compareValues(Comparable first, Comparable second) {
        return new CompareChain(chain.compare(first, second));
    }

    public CompareChain compareWith(Object first, Object second, Comparator comparator) {
        return new CompareChain(chain.compare(first, second, comparator));
    }

    public CompareChain compareInts(int first, int second) {
        return new CompareChain(chain.compare(first, second));
    }

    /** false sorts before true. */
    public CompareChain compareFlags(boolean first, boolean second) {
        return new CompareChain(chain.compareFalseFirst(first, second));
    }

    public int result() {
        return chain.result();
    }
}
