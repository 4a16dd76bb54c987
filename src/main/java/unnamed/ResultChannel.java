package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to the plugin's emit, which is its sendEvent: maps sent here go out on the
 * events channel.
 */
public final class ResultChannel extends FunctionReferenceImpl implements ExportListener {
    public ResultChannel(int arity, Object receiver, Class owner, String name, String signature, int flags,
            int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags);
    }

    public void send(Map event) {
        invoke(event);
    }

    @Override
    public Object invoke(Object event) {
        ((DalnetraVideoEnginePlugin) getBoundReceiver()).sendEvent((Map) event);
        return Unit.INSTANCE;
    }
}
