// AndroidX camera-pipe integration: DeviceQuirks (plain stand-in for the camera device).
package unnamed;

import android.os.Build;

import androidx.camera.camera2.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;

import java.util.Locale;

/**
 * Device-wide quirks, worked out from the device's make and model. The stand-in knows one rule:
 * Samsung SM-A300 models crash taking a photo in auto-flash AE mode.
 */
public class DeviceQuirkRegistry {
    private static final DeviceQuirkRegistry INSTANCE = new DeviceQuirkRegistry();

    public static DeviceQuirkRegistry instance() {
        return INSTANCE;
    }

    /** The device's quirk of that class, or null when the device does not have it. */
    public Object find(Class quirk) {
        if (quirk == CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class && "SAMSUNG".equals(Build.MANUFACTURER.toUpperCase(Locale.US))
                && Build.MODEL.toUpperCase(Locale.US).startsWith("SM-A300")) {
            return new CrashWhenTakingPhotoWithAutoFlashAEModeQuirk();
        }
        return null;
    }
}
