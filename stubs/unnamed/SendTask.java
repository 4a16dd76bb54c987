// Stands for Media3's video-renderer listener-event lambdas: small working replacement.
package unnamed;

/**
 * Video renderer event: kind 1 enabled, 0 disabled, with the decoder counters.
 */
public final class SendTask extends MessageCallback {
    public SendTask(Token token, DecoderCounters counters, int kind) {
        super(token, counters, kind);
    }

    @Override
    public void deliver(AnalyticsListener listener, Object time) {
        if (kind == 1) {
            listener.onRendererEnabled(token, 2, counters);
        } else {
            listener.onRendererDisabled(token, 2, counters);
        }
    }
}
