// AndroidX camera-pipe integration: CameraQuirks (plain stand-in for the camera device).
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import androidx.camera.camera2.compat.quirk.AfRegionFlipHorizontallyQuirk;

import java.util.HashSet;

/**
 * The quirks of one camera, worked out from the device and the camera's metadata. The stand-in
 * knows one rule: on Samsung devices below API 33 a front camera's AF regions are flipped
 * horizontally.
 */
public class QuirkSource {
    public final CameraInfoSource info;
    public final SupportedSizes sizes;

    public QuirkSource(CameraInfoSource info, SupportedSizes sizes) {
        this.info = info;
        this.sizes = sizes;
    }

    public QuirkSet quirks() {
        HashSet<Class> quirks = new HashSet<>();
        Object facing = ((CameraInfoImpl) info).getValue(CameraCharacteristics.LENS_FACING);
        if ("samsung".equalsIgnoreCase(Build.BRAND) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                && Integer.valueOf(CameraCharacteristics.LENS_FACING_FRONT).equals(facing)) {
            quirks.add(AfRegionFlipHorizontallyQuirk.class);
        }
        return new QuirkSet(quirks);
    }
}
