/*
 * Computes one camera property on demand from a CameraProperties object, and the kind code fixed
 * at construction chooses which one. The choices are whether constrained high-speed video is
 * advertised, the largest output size, a wrapped stream configuration map, or the list of
 * high-speed video sizes. The default case reads the raw map back out of the StreamConfigWrapper
 * held by properties.streamConfigs.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import java.util.Iterator;
import java.util.List;

public final class CameraInfoSupplier implements ValueSupplier {

  public final int kind;

  public final CameraProperties properties;

  public CameraInfoSupplier(CameraProperties properties, int kind) {
    this.kind = kind;
    this.properties = properties;
  }

  @Override
  public final Object get() {
    Object largest;
    switch (this.kind) {
      case 0:
        // A missing capabilities array is treated like one without the constrained high-speed
        // entry, so the result is false.
        int[] capabilities = (int[]) this.properties.characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        boolean hasCapability = false;
        if (capabilities != null) {
          for (int capability : capabilities) {
            if (capability == CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_CONSTRAINED_HIGH_SPEED_VIDEO) {
              hasCapability = true;
              break;
            }
          }
        }
        return Boolean.valueOf(hasCapability);
      case 1:
        List<Size> list = (List) this.properties.outputSizes.getValue();
        // An empty size list ends with a null result.
        if (list.isEmpty()) {
          list = null;
        }
        if (list != null) {
          Iterator<Size> it = list.iterator();
          if (it.hasNext()) {
            Size next = it.next();
            if (it.hasNext()) {
              // The scan replaces the pick only on a strictly larger area, so the first of several
              // equal-area sizes wins; for areas 100, 300, 300 the second size is kept.
              int maxArea = SizeUtils.area(next);
              do {
                Size candidate = it.next();
                int area = SizeUtils.area(candidate);
                if (maxArea < area) {
                  next = candidate;
                  maxArea = area;
                }
              } while (it.hasNext());
            }
            largest = next;
          } else {
            IllegalStateReporter.reportEmpty();
            largest = null;
          }
        } else {
          largest = null;
        }
        return largest;
      case 2:
        CharacteristicsProvider characteristics = this.properties.characteristics;
        CameraCharacteristics.Key key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
        StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap) characteristics.get(key);
        // Without the map, the problem is reported and null is returned instead of a wrapper.
        if (streamConfigurationMap != null) {
          return new StreamConfigWrapper(streamConfigurationMap, new SizeCorrector(characteristics));
        }
        IllegalStateReporter.report("Cannot retrieve SCALER_STREAM_CONFIGURATION_MAP");
        return null;
      default:
        StreamConfigurationMap streamConfigurationMap2 = ((StreamConfigWrapper) this.properties.streamConfigs.getValue()).impl.map;
        // A missing map and a null size array both yield EmptyItemList.INSTANCE rather than null.
        Size[] highSpeedVideoSizes = streamConfigurationMap2 != null ? streamConfigurationMap2.getHighSpeedVideoSizes() : null;
        return highSpeedVideoSizes != null ? ArrayConversions.toList(highSpeedVideoSizes) : EmptyItemList.INSTANCE;
    }
  }
}
