/*
 * Immutable record of one probe's result: duration, video width, height and rotation, and whether
 * video and audio tracks are present.
 */
package unnamed;

/**
 * What a probe found in a media file.
 */
public final class MediaInfo {
    /**
     * Microseconds; probe multiplies the millisecond metadata by 1000.
     */
    public final long durationUs;
    public final int width;
    public final int height;
    public final int rotation;
    public final boolean hasVideo;
    public final boolean hasAudio;

    public MediaInfo(long durationUs, int width, int height, int rotation, boolean hasVideo, boolean hasAudio) {
        this.durationUs = durationUs;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.hasVideo = hasVideo;
        this.hasAudio = hasAudio;
    }
}
