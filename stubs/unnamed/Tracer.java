// media3's DebugTraceUtil (stand-in): writes one event of a component, at a presentation time, to
// the log. Small working replacement.
package unnamed;

import android.util.Log;

public final class Tracer {
    private Tracer() {
    }

    public static void log(String component, String event, long presentationTimeUs, String format, Object[] args) {
        Log.d(component, event + "@" + presentationTimeUs + " " + String.format(format, args));
    }
}
