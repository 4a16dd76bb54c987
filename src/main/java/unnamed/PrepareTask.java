/*
 * Serves two shapes of call: as a Callable, call dispatches on kind; as a Kotlin Function1, invoke
 * handles progress callbacks. What target and argument hold depends on the kind.
 */
package unnamed;

import android.media.MediaFormat;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A deferred call chosen by kind. Kind 5 adds the format argument as a track to the writer of the
 * holder target and returns the track index. Kind 10 reports a reverse job's progress (0..1) as a
 * running status on the channel of the engine target for the job id argument.
 */
public class PrepareTask implements Callable<Object>, Function1 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public PrepareTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object call() throws Exception {
        switch (kind) {
            case 5:
                // The holder's payload is cast to the writer, so it must already hold a
                // MediaWriter when this runs.
                return ((MediaWriter) ((ProviderHolder) target).payload).addTrack((MediaFormat) argument);
            default:
                // Any kind other than 5 that reaches call throws.
                throw new AssertionError(kind);
        }
    }

    @Override
    public Object invoke(Object progress) {
        VideoEngine engine = (VideoEngine) target;
        // progress must be a Number; it is widened to double before it is sent.
        engine.channel.send(VideoEngine.statusMap((String) argument, "running", ((Number) progress).doubleValue()));
        return Unit.INSTANCE;
    }
}
