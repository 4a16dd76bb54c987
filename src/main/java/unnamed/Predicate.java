package unnamed;

/**
 * A test on one element: Guava's Predicate over any object.
 */
public interface Predicate extends com.google.common.base.Predicate<Object> {
}
