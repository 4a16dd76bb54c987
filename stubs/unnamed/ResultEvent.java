// Camera plug-in observed result (stand-in for its success-or-failure event): a small working
// replacement.
package unnamed;

public final class ResultEvent {
    public final boolean failed;
    public final Throwable error;

    public ResultEvent(boolean failed, Throwable error) {
        this.failed = failed;
        this.error = error;
    }
}
