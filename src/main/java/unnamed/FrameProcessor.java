/*
 * Contract for a stage that processes a FrameInput and exposes its FrameOutput.
 */
package unnamed;

public interface FrameProcessor {
    FrameOutput getOutput();

    Object process(FrameInput frameInput, ProcessingContext processingContext);
}
