// Stands for Google datatransport's event Priority (not on Maven Central): small working replacement.
package unnamed;

/**
 * How urgently an event is sent.
 */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
