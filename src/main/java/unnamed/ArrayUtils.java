/*
 * Array helpers over kotlin-stdlib and CollectionStrings; the byte joins wrap the array as a list
 * and leave prefix, postfix and transform to the mask rules.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Array helpers.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** A mutable list holding the elements in order (kotlin mutableListOf). */
    public static ArrayList mutableListOf(Object[] elements) {
        // Copying into an ArrayList gives a list that can grow, unlike the fixed-size
        // Arrays.asList view.
        return new ArrayList(Arrays.asList(elements));
    }

    /** A fixed-size list view of the array. */
    public static List listOf(Object[] values) {
        return ArraysKt.asList(values);
    }

    /** The bytes joined with separator, each turned to text by transform; mask as CollectionStrings. */
    public static String join(byte[] bytes, CharSequence separator, Object transform, int mask) {
        // OR-ing 6 sets the bits that replace the null prefix and postfix with "", so no bracket
        // or null reaches joinToString.
        return CollectionStrings.join(ArraysKt.asList(bytes), separator, null, null, transform, mask | 6);
    }

    /** As join, with the prefix "[" and the postfix "]" unless mask drops them. */
    public static String joinToString(byte[] bytes, CharSequence separator, Object transform, int mask) {
        return CollectionStrings.join(ArraysKt.asList(bytes), separator, "[", "]", transform, mask);
    }

    public static List toList(float[] values) {
        return ArraysKt.toList(values);
    }
}
