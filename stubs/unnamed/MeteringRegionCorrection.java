// AndroidX camera-pipe integration: metering region workaround (plain stand-in for the camera device).
package unnamed;

/**
 * Corrects metering regions.
 */
public interface MeteringRegionCorrection {
}
