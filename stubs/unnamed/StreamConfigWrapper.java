// AndroidX camera: a stream configuration map with its output-size corrector (stand-in for its
// stream-configuration-map compat and base impl). Small working replacement.
package unnamed;

import android.hardware.camera2.params.StreamConfigurationMap;

public final class StreamConfigWrapper {
    public final Impl impl;
    public final SizeCorrector corrector;

    public StreamConfigWrapper(StreamConfigurationMap map, SizeCorrector corrector) {
        this.impl = new Impl(map);
        this.corrector = corrector;
    }

    /** Holds the platform map. */
    public static final class Impl {
        public final StreamConfigurationMap map;

        public Impl(StreamConfigurationMap map) {
            this.map = map;
        }
    }
}
