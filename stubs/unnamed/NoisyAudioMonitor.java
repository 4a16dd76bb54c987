// media3's AudioBecomingNoisyManager (stand-in): while enabled, tells its listener when audio is
// about to come out of the speaker (headphones unplugged). Small working replacement: the receiver
// is registered and unregistered on the handler's thread.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class NoisyAudioMonitor {
    public final Context context;
    public final NoisyAudioReceiver receiver;
    public final Handler handler;
    public final Runnable listener;
    /** Whether the receiver is (or is about to be) registered. */
    public final Settings settings = new Settings();

    public NoisyAudioMonitor(Context context, Looper looper, Runnable listener) {
        this.context = context.getApplicationContext();
        this.handler = new Handler(looper);
        this.listener = listener;
        this.receiver = new NoisyAudioReceiver(this);
    }

    public void setEnabled(boolean enabled) {
        if (enabled != settings.enabled) {
            settings.enabled = enabled;
            handler.post(new ReceiverRegistration(this, enabled ? 0 : 1));
        }
    }
}
