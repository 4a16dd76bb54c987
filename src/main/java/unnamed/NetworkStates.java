/*
 * Maps NetworkCapabilities to the small int codes that listeners receive.
 */
package unnamed;

import android.net.NetworkCapabilities;

/**
 * Network states: 0 none, 1 Wi-Fi, 2 cellular, 3 other.
 */
public final class NetworkStates {
    private NetworkStates() {
    }

    /**
     * Wi-Fi wins when a network has both Wi-Fi and cellular transports; a non-null network with
     * any other transport gives 3.
     */
    public static int fromCapabilities(NetworkCapabilities capabilities) {
        if (capabilities == null) {
            return 0;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return 1;
        }
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? 2 : 3;
    }
}
