/*
 * Lets a bound ExportManager act as an ExportListener: invoke casts each event to a Map and
 * forwards it to the receiver's onSessionEvent.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to ExportManager.onSessionEvent(Map), through which a session reports.
 */
public final class MethodReference extends FunctionReferenceImpl implements ExportListener {
    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags,
            int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object event) {
        ((ExportManager) getBoundReceiver()).onSessionEvent((Map) event);
        // Kotlin callers of a function with no result expect Unit back.
        return Unit.INSTANCE;
    }
}
