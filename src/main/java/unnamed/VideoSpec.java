/*
 * Immutable video output settings (quality selector, bitrate, aspect ratio and MIME type) with
 * value equality. The encode frame rate is a fixed 0.
 */
package unnamed;

import java.util.Objects;

public final class VideoSpec {
    public static final int ENCODE_FRAME_RATE;
    public final QualitySelector qualitySelector;
    public final int bitrate;
    public final int aspectRatio;
    public final String mimeType;

    public VideoSpec(QualitySelector qualitySelector, int bitrate, int aspectRatio, String mimeType) {
        // A null selector or MIME type fails with NullPointerException before any field is set.
        qualitySelector.getClass();
        mimeType.getClass();
        this.qualitySelector = qualitySelector;
        this.bitrate = bitrate;
        this.aspectRatio = aspectRatio;
        this.mimeType = mimeType;
    }

    static {
        ENCODE_FRAME_RATE = 0;
        QualitySelector qs = QualitySelector.DEFAULT;
        qs.getClass();
        new VideoSpec(qs, 0, -1, "video/*");
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VideoSpec) {
                VideoSpec it = (VideoSpec) other;
                return EqualityBase.areEqual(qualitySelector, it.qualitySelector)
                    && bitrate == it.bitrate
                    && aspectRatio == it.aspectRatio
                    && EqualityBase.areEqual(mimeType, it.mimeType);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Object[] fields = new Object[5];
        fields[0] = qualitySelector;
        // Slot 1 always holds the constant frame rate 0, so it never tells two specs apart. Equal
        // specs still hash alike, because the other four slots are the fields that equals
        // compares.
        fields[1] = Integer.valueOf(0);
        fields[2] = Integer.valueOf(bitrate);
        fields[3] = Integer.valueOf(aspectRatio);
        fields[4] = mimeType;
        return Objects.hash(fields);
    }

    public final String toString() {
        // Always reports encodeFrameRate=0, matching the constant used in hashCode.
        return "VideoSpec{"
            + "qualitySelector=" + qualitySelector
            + ", encodeFrameRate=0"
            + ", bitrate=" + bitrate
            + ", aspectRatio=" + aspectRatio
            + ", mimeType=" + mimeType
            + '}';
    }
}
