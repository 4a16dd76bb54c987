// Stands for Media3's audio-renderer listener-event lambdas: small working replacement.
package unnamed;

/**
 * Audio renderer event: kind 0 enabled, 1 disabled, with the decoder counters.
 */
public class MessageCallback extends EventAction {
    public final Token token;
    public final DecoderCounters counters;

    public MessageCallback(Token token, DecoderCounters counters, int kind) {
        super(kind);
        this.token = token;
        this.counters = counters;
    }

    @Override
    public void deliver(AnalyticsListener listener, Object time) {
        if (kind == 0) {
            listener.onRendererEnabled(token, 1, counters);
        } else {
            listener.onRendererDisabled(token, 1, counters);
        }
    }
}
