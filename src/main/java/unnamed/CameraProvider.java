/*
 * Camera feature contract: opens a front or back camera session for a context and ignores two-int
 * events by default.
 */
package unnamed;

import android.content.Context;

public interface CameraProvider extends Feature {
    default boolean onEvent(int first, int second) {
        return false;
    }

    CameraSession openCamera(Context context, boolean front) throws CameraException;
}
