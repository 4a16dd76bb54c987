/*
 * Mutable, untyped slots; unset ones stay null, and callers cast values back themselves.
 */
package unnamed;

/**
 * Up to six values a component is built with.
 */
public class ValueBundle {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
}
