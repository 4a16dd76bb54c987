// Google Play services: the IGmsCallbacks binder a client hands to the service broker. Plain stand-in.
package unnamed;

import android.os.Binder;

/**
 * No onTransact here, unlike IGmsCallbacks.Stub, which handles the service's calls.
 */
public class CallbackBinder extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.common.internal.IGmsCallbacks";

    public CallbackBinder() {
        super(DESCRIPTOR);
    }
}
