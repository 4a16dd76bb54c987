package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 10: reports a reverse job's progress (0..1) as a running status on the engine's channel.
 */
public final class PrepareTask implements Function1<Object, Object> {
    public final int kind;
    public final Object owner;
    public final Object value;

    public PrepareTask(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public Object invoke(Object progress) {
        VideoEngine engine = (VideoEngine) owner;
        engine.channel.send(VideoEngine.statusMap((String) value, "running", ((Number) progress).doubleValue()));
        return Unit.INSTANCE;
    }
}
