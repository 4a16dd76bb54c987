/*
 * indexOverflow always throws ArithmeticException and never returns normally.
 */
package unnamed;

/**
 * Outlined throws of collection code.
 */
public final class CollectionErrors {
    private CollectionErrors() {
    }

    public static void indexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
