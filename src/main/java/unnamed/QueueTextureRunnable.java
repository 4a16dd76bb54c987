package unnamed;

public final class QueueTextureRunnable implements FrameTask {
    public final FrameItem frameItem;
    public final FrameProcessor processor;
    public final int textureId;
    public final long presentationTimeUs;

    public QueueTextureRunnable(FrameProcessor frameProcessor, int i, FrameItem frameItem, long j) {
        this.processor = frameProcessor;
        this.textureId = i;
        this.frameItem = frameItem;
        this.presentationTimeUs = j;
    }

    @Override
    public final void run() {
        FrameProcessor frameProcessor = this.processor;
        int i = this.textureId;
        FrameItem frameItem = this.frameItem;
        long j = this.presentationTimeUs;
        // Width and height come from the frame item's size, so the queued texture and the trace
        // entry report the same dimensions.
        TextureInfo textureInfo = new TextureInfo(i, -1, frameItem.size.width, frameItem.size.height);
        FrameOutput frameQueue = frameProcessor.getOutput();
        // Throws NullPointerException on a null queue before enqueueing.
        frameQueue.getClass();
        frameQueue.enqueue(textureInfo, j);
        // The trace entry is written only after the texture is queued, keyed by the same
        // presentation time.
        Tracer.log("VideoFrameProcessor", "QueueTexture", j, "%dx%d", new Object[]{frameItem.size.width, frameItem.size.height});
    }
}
