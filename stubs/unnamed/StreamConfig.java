// Media3: AudioProcessor.StreamMetadata (small working replacement): the stream a flush starts.
package unnamed;

public final class StreamConfig {
    /** The offset of the stream's timestamps from the playback position. */
    public final long positionOffsetUs;

    public StreamConfig(long positionOffsetUs) {
        this.positionOffsetUs = positionOffsetUs;
    }
}
