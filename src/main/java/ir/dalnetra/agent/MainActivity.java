/*
 * An activity that adds no behavior of its own to FlutterHostActivity.
 */
package ir.dalnetra.agent;

import unnamed.FlutterHostActivity;

public final class MainActivity extends FlutterHostActivity {
    public MainActivity() {
        super();
    }

    public static final int DEFAULT_FLAG = 0;
}
