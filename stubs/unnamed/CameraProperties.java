// AndroidX camera-pipe: a camera's derived properties, each computed lazily from its
// characteristics (stand-in for its camera properties). Small working replacement.
package unnamed;

import kotlin.Lazy;

public final class CameraProperties {
    public final CharacteristicsProvider characteristics;
    /** The wrapped stream configuration map (CameraInfoSupplier kind 2). */
    public final Lazy<Object> streamConfigs;
    /** The high speed video sizes, never null (CameraInfoSupplier kind 3). */
    public final Lazy<Object> outputSizes;

    public CameraProperties(CharacteristicsProvider characteristics) {
        this.characteristics = characteristics;
        this.streamConfigs = new LazyValue(new CameraInfoSupplier(this, 2));
        this.outputSizes = new LazyValue(new CameraInfoSupplier(this, 3));
    }
}
