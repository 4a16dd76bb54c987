/*
 * A first-in, first-out handoff of frames. enqueue and poll share the object's lock, so the
 * producer and the consumer may run on different threads.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * Where a frame processor's textures go: they wait in the order queued until the next stage takes
 * them as its inputs.
 */
public final class FrameOutput {
    public final ArrayDeque<FrameInput> frames = new ArrayDeque<>();

    public synchronized void enqueue(TextureInfo texture, long presentationTimeUs) {
        frames.add(new FrameInput(texture, presentationTimeUs));
    }

    /** The oldest queued frame, or null when none waits. */
    public synchronized FrameInput poll() {
        return frames.poll();
    }
}
