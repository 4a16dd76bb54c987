/*
 * Deferred task that hands one texture, with its presentation time, to a frame processor's output
 * and then records a trace event tagged with the frame size. All inputs are captured at
 * construction, so the task can be queued and run later without touching the caller's state.
 */
package unnamed;

public final class QueueTextureRunnable implements FrameTask {
    public final FrameItem frameItem;
    public final FrameProcessor processor;
    public final int textureId;
    public final long presentationTimeUs;

    public QueueTextureRunnable(FrameProcessor frameProcessor, int textureId, FrameItem frameItem, long presentationTimeUs) {
        this.processor = frameProcessor;
        this.textureId = textureId;
        this.frameItem = frameItem;
        this.presentationTimeUs = presentationTimeUs;
    }

    @Override
    public final void run() {
        // Width and height come from the frame item's size; the second argument is passed as -1.
        TextureInfo textureInfo = new TextureInfo(this.textureId, -1, this.frameItem.size.width, this.frameItem.size.height);
        FrameOutput frameQueue = this.processor.getOutput();
        // getClass() serves as a null check, so a missing output throws here before anything is
        // enqueued.
        frameQueue.getClass();
        frameQueue.enqueue(textureInfo, this.presentationTimeUs);
        Tracer.log("VideoFrameProcessor", "QueueTexture", this.presentationTimeUs, "%dx%d", new Object[]{this.frameItem.size.width, this.frameItem.size.height});
    }
}
