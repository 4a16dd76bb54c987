// AndroidX camera-pipe: platform camera characteristics read once per key (stand-in for its
// camera-metadata wrapper). Small working replacement.
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import java.util.HashMap;

public final class CachedCharacteristics implements CharacteristicsProvider {
    public final CameraCharacteristics characteristics;
    private final HashMap<CameraCharacteristics.Key, Object> cache = new HashMap<>();

    public CachedCharacteristics(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /** Reads key from the platform characteristics on first use; later reads, null too, come from the cache. */
    @Override
    public synchronized Object get(CameraCharacteristics.Key key) {
        if (cache.containsKey(key)) {
            return cache.get(key);
        }
        Object value = characteristics.get(key);
        cache.put(key, value);
        return value;
    }
}
