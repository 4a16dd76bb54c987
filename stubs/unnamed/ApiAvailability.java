// Google Play services: GoogleApiAvailability (plain stand-in for the sign-in services).
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Whether Play services are usable: 0 when installed, enabled and at least the asked version,
 * 1 when missing, 3 when disabled, 2 when too old.
 */
public class ApiAvailability {
    /** The Play services version this app was built against. */
    public static final int MIN_VERSION = 12451000;

    public int checkAvailable(Context context, int minVersion) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        if (info.applicationInfo != null && !info.applicationInfo.enabled) {
            return 3;
        }
        // No signature check is made here, while Play services' own check reports a mis-signed
        // package as invalid.
        return info.getLongVersionCode() < minVersion ? 2 : 0;
    }
}
