// Google Play services: ConnectionResult (plain stand-in for the sign-in services).
package unnamed;

import android.app.PendingIntent;

/**
 * A failed connection to Play services: its status code and, when the user can fix it, the
 * intent that starts the fix.
 */
public class ConnectionFailure {
    public final int statusCode;
    public final PendingIntent resolution;
    public final String message;

    public ConnectionFailure(int statusCode, PendingIntent resolution, String message) {
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ConnectionFailure{statusCode=" + statusCode + ", resolution=" + resolution + ", message=" + message + "}";
    }
}
