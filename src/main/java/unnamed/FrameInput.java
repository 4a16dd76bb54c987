/*
 * Pairs a texture with its presentation time; FrameOutput queues these in the order they arrive.
 */
package unnamed;

/** A texture waiting to be processed, with its presentation time. */
public final class FrameInput {
    public final TextureInfo texture;
    public final long presentationTimeUs;

    public FrameInput(TextureInfo texture, long presentationTimeUs) {
        this.texture = texture;
        this.presentationTimeUs = presentationTimeUs;
    }
}
