/*
 * Runnable that registers mode 0, or unregisters any other mode, the monitor's receiver for
 * audio-becoming-noisy broadcasts on the monitor's context.
 */
package unnamed;

import android.content.IntentFilter;
import android.media.AudioManager;

public final class ReceiverRegistration implements Runnable {
    public final int mode;
    public final NoisyAudioMonitor state;

    public ReceiverRegistration(NoisyAudioMonitor monitor, int mode) {
        this.mode = mode;
        this.state = monitor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NoisyAudioMonitor monitor = this.state;
        switch (this.mode) {
            case 0:
                monitor.context.registerReceiver(monitor.receiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
                return;
            // Android throws IllegalArgumentException when the receiver is not registered.
            default:
                monitor.context.unregisterReceiver(monitor.receiver);
                return;
        }
    }
}
