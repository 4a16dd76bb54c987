/*
 * A value object: equals, hashCode and toString all cover the same three fields, so two keyframes
 * built from equal values are interchangeable as map keys.
 */
package unnamed;

import java.util.Objects;

/**
 * One keyframe of a track: a time in seconds from the clip's start, the value there, and the
 * easing of the span that follows it (see AnimationUtils.interpolate).
 */
public final class KeyframeValue {
    public final double time;
    public final double value;
    public final String easing;

    public KeyframeValue(double time, double value, String easing) {
        this.time = time;
        this.value = value;
        this.easing = easing;
    }

    @Override
    public boolean equals(Object other) {
        // Double.compare instead of ==, so NaN equals NaN and 0.0 differs from -0.0, which matches
        // the boxed doubles that hashCode hashes; easing may be null on either side.
        return other instanceof KeyframeValue && Double.compare(time, ((KeyframeValue) other).time) == 0
                && Double.compare(value, ((KeyframeValue) other).value) == 0
                && Objects.equals(easing, ((KeyframeValue) other).easing);
    }

    @Override
    public int hashCode() {
        return Objects.hash(time, value, easing);
    }

    @Override
    public String toString() {
        return "KeyframeValue(time=" + time + ", value=" + value + ", easing=" + easing + ")";
    }
}
