// Stands for Media3's AnalyticsListener.EventTime: small working replacement.
package unnamed;

/**
 * When an event happened: the media period it belongs to (null: none) and the realtime in ms.
 */
public final class Token {
    public final ThreadKey period;
    public final long realtimeMs;

    public Token(ThreadKey period, long realtimeMs) {
        this.period = period;
        this.realtimeMs = realtimeMs;
    }
}
