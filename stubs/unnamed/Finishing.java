// Stands for the finishing (cancelling) state of a kotlinx-coroutines job, JobSupport.Finishing: small
// working replacement.
package unnamed;

/**
 * State of a job that is cancelling, holding the cause it started cancelling with.
 */
public final class Finishing {
    public final Throwable rootCause;

    public Finishing(Throwable rootCause) {
        this.rootCause = rootCause;
    }

    /** The root cause, or null. */
    public Throwable getRootCause() {
        return rootCause;
    }
}
