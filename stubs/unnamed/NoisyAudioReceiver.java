// media3's AudioBecomingNoisyManager receiver (stand-in). Small working replacement: on
// AUDIO_BECOMING_NOISY it tells the monitor's listener, while the monitor is enabled.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

public final class NoisyAudioReceiver extends BroadcastReceiver {
    public final NoisyAudioMonitor settings;

    public NoisyAudioReceiver(NoisyAudioMonitor settings) {
        this.settings = settings;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction()) && settings.enabled) {
            settings.listener.run();
        }
    }
}
