// A library clock (Media3's Clock under a playback clock, the telemetry transport's Clock): small
// working replacement.
package unnamed;

/**
 * A clock; getTime is its reading in milliseconds.
 */
public interface TimeSource {
    long getTime();
}
