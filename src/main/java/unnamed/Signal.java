package unnamed;

/**
 * A signal code posted to a {@link WorkerLoop}.
 */
public final class Signal {
    public final int code;

    public Signal(int code) {
        this.code = code;
    }
}
