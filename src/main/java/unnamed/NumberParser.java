/*
 * Thin wrapper over Gson's NumberLimits.parseBigDecimal, so callers parse decimal text under the
 * same length limits Gson applies when reading JSON.
 */
package unnamed;

import com.google.gson.internal.NumberLimits;

import java.math.BigDecimal;

/**
 * Number parsing within Gson's limits.
 */
public final class NumberParser {
    private NumberParser() {
    }

    /** Throws NumberFormatException on text that is not a number or is too long. */
    public static BigDecimal parseBigDecimal(String text) {
        return NumberLimits.parseBigDecimal(text);
    }
}
