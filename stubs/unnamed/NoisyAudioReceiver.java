// Stands for Media3's AudioBecomingNoisyManager receiver: small working replacement.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

/**
 * When audio becomes noisy (headphones unplugged) and the setting is on, pauses the owner's player
 * on the main thread.
 */
public final class NoisyAudioReceiver extends BroadcastReceiver {
    public final Settings settings;
    public final Session owner;

    public NoisyAudioReceiver(Settings settings, Session owner) {
        this.settings = settings;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            new Handler(Looper.getMainLooper()).post(new SwitchTask(2, this));
        }
    }
}
