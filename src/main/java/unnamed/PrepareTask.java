package unnamed;

import android.media.MediaFormat;

import java.util.concurrent.Callable;

/**
 * A deferred call chosen by kind. Kind 5 adds the format b as a track to the writer of holder a
 * and returns the track index.
 */
public class PrepareTask implements Callable<Object> {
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
}
