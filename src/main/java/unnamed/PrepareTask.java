package unnamed;

import android.media.MediaFormat;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A deferred call chosen by kind. Kind 5 adds the format b as a track to the writer of holder a
 * and returns the track index. Kind 10 reports a reverse job's progress (0..1) as a running status
 * on the channel of engine a for job b.
 */
public class PrepareTask implements Callable<Object>, Function1 {
    public final int kind;
    public final Object a;
    public final Object b;

    public PrepareTask(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public Object call() throws Exception {
        switch (kind) {
            case 5:
                return ((MediaWriter) ((ProviderHolder) a).payload).addTrack((MediaFormat) b);
            default:
                throw new AssertionError(kind);
        }
    }

    @Override
    public Object invoke(Object progress) {
        VideoEngine engine = (VideoEngine) a;
        engine.channel.send(VideoEngine.statusMap((String) b, "running", ((Number) progress).doubleValue()));
        return Unit.INSTANCE;
    }
}
