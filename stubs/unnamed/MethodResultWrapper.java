// Flutter embedding: a reply that may be given from any thread (the plug-in pattern of the same
// name). Part of the plain stand-in for the Flutter host: each reply is posted to the main looper,
// and only the first reply counts.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class MethodResultWrapper implements Result {
    public final Result result;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public volatile boolean replied;

    public MethodResultWrapper(Result result) {
        this.result = result;
    }

    /** Marks the reply as given; false when one was given before. */
    private synchronized boolean reply() {
        if (replied) {
            Log.w("MethodResultWrapper", "Reply already submitted");
            return false;
        }
        replied = true;
        return true;
    }

    @Override
    public void success(Object value) {
        if (reply()) {
            handler.post(() -> result.success(value));
        }
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        if (reply()) {
            handler.post(() -> result.error(errorCode, errorMessage, errorDetails));
        }
    }

    @Override
    public void notImplemented() {
        if (reply()) {
            handler.post(result::notImplemented);
        }
    }
}
