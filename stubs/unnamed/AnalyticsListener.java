// Stands for Media3's AnalyticsListener: small working replacement with the events the dispatchers send.
package unnamed;

/**
 * Hears a player's renderer and release events. Track type 1 is audio, 2 video.
 */
public interface AnalyticsListener {
    void onRendererEnabled(Token time, int trackType, DecoderCounters counters);

    void onRendererDisabled(Token time, int trackType, DecoderCounters counters);

    void onPlayerReleased(Object time);
}
