// AndroidX camera quirk: AF regions flipped horizontally (plain stand-in for a camera device quirk; a marker class).
package androidx.camera.camera2.compat.quirk;

/**
 * Marks a camera or device with the quirk of AF regions flipped horizontally.
 */
public class AfRegionFlipHorizontallyQuirk {
}
