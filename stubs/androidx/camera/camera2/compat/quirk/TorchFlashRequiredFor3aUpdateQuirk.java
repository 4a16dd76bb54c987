// AndroidX camera quirk: torch needed as flash for 3A updates (plain stand-in for a camera device quirk; a marker class).
package androidx.camera.camera2.compat.quirk;

/**
 * Marks a camera or device with the quirk of torch needed as flash for 3A updates.
 */
public class TorchFlashRequiredFor3aUpdateQuirk {
}
