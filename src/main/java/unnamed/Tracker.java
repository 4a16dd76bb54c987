/*
 * Single-method interface; callers call update when the followed thing may have changed.
 */
package unnamed;

/**
 * Follows something and brings its view of it up to date.
 */
public interface Tracker {
    void update();
}
