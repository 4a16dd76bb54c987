// Stands for CameraX's AudioSource: small working replacement over android.media.AudioRecord.
package unnamed;

import android.media.AudioRecord;

/**
 * Audio source of a recording. state holds its enum as ordinal + 1: 1 configured, 2 started,
 * 3 released.
 */
public final class AudioCapture {
    public final AudioRecord record;
    public volatile int state = 1;

    public AudioCapture(AudioRecord record) {
        this.record = record;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** Stops reading from the microphone. */
    public void stopInternal() {
        record.stop();
    }
}
