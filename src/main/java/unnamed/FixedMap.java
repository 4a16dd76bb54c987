package unnamed;

import com.google.common.collect.ForwardingMap;

/**
 * A map that cannot be changed after it is built; every change throws
 * UnsupportedOperationException.
 */
public abstract class FixedMap extends ForwardingMap<Object, Object> {
}
