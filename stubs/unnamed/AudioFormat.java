// Media3: AudioProcessor.AudioFormat (small working replacement): rate, channels and encoding of PCM.
package unnamed;

/**
 * There are no equals or hashCode, so formats compare by identity here, while Media3's AudioFormat
 * compares sample rate, channel count and encoding.
 */
public final class AudioFormat {
    public static final AudioFormat NOT_SET = new AudioFormat(-1, -1, -1);

    public final int sampleRate;
    public final int channelCount;
    /** android.media.AudioFormat's encodings, plus big-endian 16, 24 and 32 bit (0x10000000, 0x50000000, 0x60000000). */
    public final int encoding;
    /** -1 for an encoding that is not linear PCM. */
    public final int bytesPerFrame;

    public AudioFormat(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
        int bytesPerSample = bytesPerSample(encoding);
        this.bytesPerFrame = bytesPerSample > 0 ? bytesPerSample * channelCount : -1;
    }

    /** Bytes per sample of a linear PCM encoding, -1 for any other. */
    public static int bytesPerSample(int encoding) {
        switch (encoding) {
            case android.media.AudioFormat.ENCODING_PCM_8BIT:
                return 1;
            case android.media.AudioFormat.ENCODING_PCM_16BIT:
            case 0x10000000:
                return 2;
            case android.media.AudioFormat.ENCODING_PCM_24BIT_PACKED:
            case 0x50000000:
                return 3;
            case android.media.AudioFormat.ENCODING_PCM_FLOAT:
            case android.media.AudioFormat.ENCODING_PCM_32BIT:
            case 0x60000000:
                return 4;
            default:
                return -1;
        }
    }

    @Override
    public String toString() {
        return "AudioFormat[sampleRate=" + sampleRate + ", channelCount=" + channelCount + ", encoding=" + encoding + ']';
    }
}
