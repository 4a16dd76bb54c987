/*
 * Wraps another source factory to log each open to a trace under a session number; the wrapped
 * factory does the opening, and this class only records around it.
 */
package unnamed;

import java.io.IOException;

/**
 * Opens sources through another factory and records each open, and each failure, in a trace.
 */
public final class TracingSourceFactory implements SourceFactory {
    public final SourceFactory factory;
    public final PreviewTrace trace;
    public final int session;

    public TracingSourceFactory(SourceFactory factory, PreviewTrace trace, int session) {
        this.factory = factory;
        this.trace = trace;
        this.session = session;
    }

    @Override
    public void open(String path) throws IOException {
        try {
            // The open event is recorded only after the wrapped open returns.
            factory.open(path);
            trace.record("source_open", session, new NamedValue("path", path));
        } catch (IOException e) {
            // The failure is recorded with its path and message, then rethrown so callers still
            // see it; unchecked exceptions pass through unrecorded.
            trace.record("source_error", session, new NamedValue("path", path), new NamedValue("message", e.getMessage()));
            throw e;
        }
    }
}
