/*
 * Single-method supplier that returns an untyped instance on each call to get.
 */
package unnamed;

/**
 * Supplies an instance.
 */
public interface Provider {
    Object get();
}
