package unnamed;

/**
 * Marks a pluggable feature of the app.
 */
public interface Feature {
}
