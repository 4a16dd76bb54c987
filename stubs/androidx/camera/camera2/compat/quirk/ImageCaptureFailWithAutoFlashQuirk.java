// AndroidX camera quirk: image capture failing with auto flash (plain stand-in for a camera device quirk; a marker class).
package androidx.camera.camera2.compat.quirk;

/**
 * Marks a camera or device with the quirk of image capture failing with auto flash.
 */
public class ImageCaptureFailWithAutoFlashQuirk {
}
