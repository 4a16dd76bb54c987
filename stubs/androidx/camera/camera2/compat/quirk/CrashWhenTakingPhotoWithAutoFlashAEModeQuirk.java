// AndroidX camera quirk: crash taking a photo in auto-flash AE mode (plain stand-in for a camera device quirk; a marker class).
package androidx.camera.camera2.compat.quirk;

/**
 * Marks a camera or device with the quirk of crash taking a photo in auto-flash AE mode.
 */
public class CrashWhenTakingPhotoWithAutoFlashAEModeQuirk {
}
