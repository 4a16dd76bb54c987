// AndroidX camera-pipe integration: quirk workaround singletons (plain stand-in for the camera device).
package unnamed;

/**
 * Workarounds for quirky cameras: no auto-flash AE mode, horizontally flipped AF regions.
 */
public class Strategies implements AeModeDisabler, MeteringRegionCorrection {
    public static final AeModeDisabler AUTO_FLASH_AE_DISABLER = new Strategies(0);
    public static final MeteringRegionCorrection FLIPPED_AF_REGION = new Strategies(1);

    public final int kind;

    public Strategies(int kind) {
        this.kind = kind;
    }
}
