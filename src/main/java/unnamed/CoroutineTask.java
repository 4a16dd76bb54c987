/*
 * A Function2 that kotlinx can run as a suspend block. invoke ignores scope, and for kind 2 hands
 * the continuation to pipeline.run and returns whatever that returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambdas (R8-merged, int kind) over a pipeline. Kind 2 runs the pipeline.
 */
public final class CoroutineTask implements Function2<Object, Continuation, Object> {
    public final Pipeline pipeline;
    /** The continuation the lambda was made with; null for a fresh one. */
    public final Object completion;
    public final int kind;

    public CoroutineTask(Pipeline pipeline, Object completion, int kind) {
        this.pipeline = pipeline;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation continuation) {
        // Any kind but 2 fails at once with an IllegalStateException naming the kind.
        if (kind != 2) {
            throw new IllegalStateException("Unknown coroutine kind " + kind);
        }
        return pipeline.run(continuation);
    }
}
