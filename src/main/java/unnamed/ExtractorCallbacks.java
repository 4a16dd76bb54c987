/*
 * Extraction callbacks; onStart and onStop default to no-ops, the other four must be implemented.
 */
package unnamed;

public interface ExtractorCallbacks {

    default void onStart() {}
    void onClose();

    default void onStop() {}

    void onProgress(long timestampUs, int totalFrames);

    void onError(ExtractionError error) throws ExtractionException;

    void onFrame(VideoFrame frame, FrameInfo info);
}
