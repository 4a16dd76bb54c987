// Flutter host activity (stand-in for FlutterActivity). Plain stand-in of the host: it builds the
// engine, has the app's GeneratedPluginRegistrant add its plug-ins, as Flutter does, and detaches
// them when destroyed. There is no Dart side; BinaryMessenger takes its calls.
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class FlutterHostActivity extends Activity {
    private static final String TAG = "FlutterHostActivity";
    public FlutterEngine engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = new FlutterEngine(getApplicationContext());
        try {
            Class.forName("io.flutter.plugins.GeneratedPluginRegistrant")
                    .getMethod("registerWith", FlutterEngine.class)
                    .invoke(null, engine);
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "No GeneratedPluginRegistrant found; no plug-ins are attached");
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "Registering plug-ins failed", e);
        }
        Log.i(TAG, "Engine started with " + engine.plugins.size() + " plug-in(s)");
    }

    @Override
    protected void onDestroy() {
        engine.destroy();
        super.onDestroy();
    }
}
