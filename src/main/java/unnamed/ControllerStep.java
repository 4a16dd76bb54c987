/*
 * Runs one step with a fixed value as a hand-written suspend function. A frame records whether
 * this is the first entry or a resumption, and the second entry returns the stored result or
 * rethrows its failure.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * A suspend step: hands value to step and returns step's result, also when step suspends and
 * resumes later (through an {@link OwnerResumeContinuation}).
 */
public final class ControllerStep {
    public final SuspendHandler step;
    public final Object value;

    public ControllerStep(SuspendHandler step, Object value) {
        this.step = step;
        this.value = value;
    }

    public Object resume(Object ignored, Continuation continuation) {
        OwnerResumeContinuation frame;
        // A frame of this class with the sign bit of label set is coming back after a suspension;
        // subtracting MIN_VALUE clears that bit, so 0x80000001 becomes 1.
        if (continuation instanceof OwnerResumeContinuation
                && (((OwnerResumeContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (OwnerResumeContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new OwnerResumeContinuation(this, continuation);
        }
        if (frame.label == 0) {
            frame.label = 1;
            // Either the result, or COROUTINE_SUSPENDED: the step resumes frame later.
            return step.invoke(value, frame);
        }
        ResultKt.throwOnFailure(frame.result);
        return frame.result;
    }
}
