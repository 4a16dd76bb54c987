// Google Play services: ConnectionlessLifecycleHelper (plain stand-in for the sign-in services).
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps a connection failure that awaits the user's resolution across the activity's lifecycle.
 */
public class LifecycleHelper {
    public final AtomicReference<FailureRecord> failure = new AtomicReference<>();
    public final Context context;
    public final ApiManager apiManager;
    public final ApiAvailability availability;

    public LifecycleHelper(Context context, ApiManager apiManager, ApiAvailability availability) {
        this.context = context;
        this.apiManager = apiManager;
        this.availability = availability;
    }

    public Context context() {
        return context;
    }

    /** Restores a pending failure from the keys onSaveInstanceState wrote. */
    public void onCreate(Bundle saved) {
        if (saved != null && saved.getBoolean("resolving_error", false)) {
            ConnectionFailure result = new ConnectionFailure(saved.getInt("failed_status"), saved.getParcelable("failed_resolution"), null);
            failure.set(new FailureRecord(result, saved.getInt("failed_client_id", -1)));
        }
    }
}
