// Stands for the finishing (cancelling) state of a kotlinx-coroutines job (R8 name vj1): small working replacement.
package unnamed;

/**
 * State of a job that is cancelling, holding the cause it started cancelling with.
 */
public final class vj1 {
    public final Throwable rootCause;

    public vj1(Throwable rootCause) {
        this.rootCause = rootCause;
    }

    /** The root cause, or null. */
    public Throwable b() {
        return rootCause;
    }
}
