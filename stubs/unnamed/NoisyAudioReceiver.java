// Media3's AudioBecomingNoisyManager receiver (stand-in). Small working replacement: on
// AUDIO_BECOMING_NOISY, while its setting is on, it pauses the owner's player on the main thread
// (SwitchTask kind 2), or, made by a NoisyAudioMonitor, tells the monitor's listener.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

public final class NoisyAudioReceiver extends BroadcastReceiver {
    public final Settings settings;
    public final Session owner;
    public final Runnable listener;

    public NoisyAudioReceiver(NoisyAudioMonitor monitor) {
        this.settings = monitor.settings;
        this.owner = null;
        this.listener = monitor.listener;
    }

    public NoisyAudioReceiver(Settings settings, Session owner) {
        this.settings = settings;
        this.owner = owner;
        this.listener = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            return;
        }
        if (owner != null) {
            new Handler(Looper.getMainLooper()).post(new SwitchTask(2, this));
        } else if (settings.enabled) {
            listener.run();
        }
    }
}
