// AndroidX camera-pipe integration: workaround singletons (plain stand-in for the camera device).
package unnamed;

/**
 * Workarounds that change nothing, and the torch-as-flash choice; kind tells them apart.
 */
public class Behaviors implements AeModeDisabler, MeteringRegionCorrection {
    public static final AeModeDisabler NO_AE_DISABLER = new Behaviors(0);
    public static final MeteringRegionCorrection UNCHANGED_AF_REGION = new Behaviors(1);
    public static final Behaviors TORCH_FLASH_REQUIRED = new Behaviors(2);
    public static final Behaviors TORCH_FLASH_NOT_REQUIRED = new Behaviors(3);

    public final int kind;

    public Behaviors(int kind) {
        this.kind = kind;
    }
}
