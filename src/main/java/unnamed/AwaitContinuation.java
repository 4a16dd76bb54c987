package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Reports the failure cause for an await, preferring the awaited job's own throwable over what the
 * parent reports.
 */
public final class AwaitContinuation extends tv {
    public final ak1 C;

    public AwaitContinuation(Continuation continuation, ak1 job) {
        super(1, continuation);
        C = job;
    }

    @Override
    public final Throwable r(ak1 parent) {
        Object state = ak1.u.get(C);
        // A finishing job reports its root cause if it already has one
        if (state instanceof vj1) {
            Throwable rootCause = ((vj1) state).b();
            if (rootCause != null) {
                return rootCause;
            }
        }
        // A state holding a throwable returns it directly; any other state falls back to the
        // parent.
        if (state instanceof o30) {
            return ((o30) state).a;
        }
        return parent.t();
    }

    @Override
    public final String z() {
        return "AwaitContinuation";
    }
}
