package unnamed;

import kotlin.Unit;

/**
 * Receives the value of a finished job and replies it as the call's success. Kind 0 is a probe,
 * 1 frame paths and 2 peaks.
 */
public final class ResultCallback implements ExportListener {
    public final MethodResultWrapper wrapper;
    public final int kind;

    public ResultCallback(MethodResultWrapper wrapper, int kind) {
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        wrapper.success(value);
        return Unit.INSTANCE;
    }
}
