/*
 * Evaluated once when the class loads, so every caller shares one dispatcher and one Handler;
 * callers must handle the null case.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The main dispatcher, or null when the process has no main looper.
 */
public final class MainDispatcherLoader {
    public static final MainDispatcher DISPATCHER =
            Looper.getMainLooper() != null ? new MainDispatcher(new Handler(Looper.getMainLooper())) : null;

    private MainDispatcherLoader() {
    }
}
