// The camera plug-in's proxy lifecycle owner for an Activity that is no LifecycleSource (stand-in).
// Small working replacement.
package unnamed;

import android.app.Activity;

public final class ActivityLifecycleSource implements LifecycleSource {
    public final Activity activity;

    public ActivityLifecycleSource(Activity activity) {
        this.activity = activity;
    }
}
