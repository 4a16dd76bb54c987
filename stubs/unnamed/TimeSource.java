// Stands for a library clock (telemetry transport Clock): small working replacement.
package unnamed;

/**
 * A clock; getTime is its reading in milliseconds.
 */
public interface TimeSource {
    long getTime();
}
