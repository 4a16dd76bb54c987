// Media3 data-source settings (stand-in for the factory's settings): part of the plain stand-in for
// the player; held as given.
package unnamed;

public final class SourceOptions {
    public final boolean allowCrossProtocolRedirects;
    public final SourceHint hint;
    public final Object userAgent;
    public final Object transferListener;
    public final int timeoutMs;
    public final boolean keepPostFor302Redirects;
    public final boolean local;

    public SourceOptions(boolean allowCrossProtocolRedirects, SourceHint hint, Object userAgent,
            Object transferListener, int timeoutMs, boolean keepPostFor302Redirects, boolean local) {
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
        this.hint = hint;
        this.userAgent = userAgent;
        this.transferListener = transferListener;
        this.timeoutMs = timeoutMs;
        this.keepPostFor302Redirects = keepPostFor302Redirects;
        this.local = local;
    }
}
