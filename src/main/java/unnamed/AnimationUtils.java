/*
 * Turns a clip's animation settings into keyframe tracks keyed by property name. It samples those
 * tracks at a given time into a Transform, and builds the affine Matrix that places a clip on the
 * canvas. buildKeyframes fills the tracks through addEaseOutKeyframes and addEaseInKeyframes,
 * sorts them and merges in tracks given on the clip. toTransform then calls interpolate once per
 * property, and buildTransformMatrix combines the resulting Transform with a TransitionTransform.
 * DEFAULT_VALUES is shared state that interpolate reads whenever a property has no track.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AnimationUtils {

    /**
     * These are the values a property takes when its track is absent or empty: scale and opacity
     * rest at 1, and the offsets and rotation rest at 0.
     */
    public static final Map DEFAULT_VALUES = MapUtils.mapOf(
            new NamedValue("x", Double.valueOf(0.0d)),
            new NamedValue("y", Double.valueOf(0.0d)),
            new NamedValue("scale", Double.valueOf(1.0d)),
            new NamedValue("rotation", Double.valueOf(0.0d)),
            new NamedValue("opacity", Double.valueOf(1.0d)));

    /**
     * Builds the clip's matrix in stages: a rotation done in unit space and mapped back to pixels,
     * then a translation, then the clip's own scale, and last the size scale and offset from the
     * TransitionTransform. canvasWidth and canvasHeight must be non-zero, since toUnit divides by
     * them.
     */
    public static Matrix buildTransformMatrix(Transform transform, TransitionTransform size, int canvasWidth,
            int canvasHeight) {
        double width = canvasWidth;
        double height = canvasHeight;
        // toPixels and toUnit are inverse scalings between unit coordinates and half the canvas
        // size; only their diagonal entries a and d are read below.
        Matrix toPixels = MediaUtils.scale(width / 2.0d, height / 2.0d);
        Matrix toUnit = MediaUtils.scale(2.0d / width, 2.0d / height);
        // Degrees become radians with the sign flipped; for example 90 gives -PI/2, so cos is 0
        // and sin is -1.
        double radians = -transform.rotation * Math.PI / 180.0d;
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        double sin2 = -Math.sin(radians);
        double cos2 = Math.cos(radians);
        double unitX = toUnit.a;
        // r00 to r11 are the rotation combined with toUnit, written out term by term with the zero
        // entries kept; for example rotation 0 on a 200 by 100 canvas gives r00 = 0.01 and r11 =
        // 0.02.
        double r00 = 0.0d * sin + unitX * cos;
        double unitY = toUnit.d;
        double r01 = sin * unitY + cos * 0.0d;
        double r10 = 0.0d * cos2 + unitX * sin2;
        double r11 = cos2 * unitY + sin2 * 0.0d;
        double pixelX = toPixels.a;
        double pixelY = toPixels.d;
        // Combining with toPixels cancels the unit scaling and adds no translation, so rotation 0
        // on that 200 by 100 canvas yields the identity: 0.01 times 100 is 1 and 0.02 times 50 is
        // 1.
        Matrix matrix = new Matrix(r10 * 0.0d + r00 * pixelX, r11 * 0.0d + pixelX * r01,
                r10 * pixelY + r00 * 0.0d, pixelY * r11 + r01 * 0.0d,
                r10 * 0.0d + r00 * 0.0d + (unitX * 0.0d + 0.0d + 0.0d),
                r11 * 0.0d + r01 * 0.0d + (unitY * 0.0d + 0.0d + 0.0d));
        // Transform offsets are doubled and y is negated, so transform.y = 0.25 moves by -0.5; the
        // offsets land in the e and f entries.
        double translateX = 2.0d * transform.x;
        double translateY = -2.0d * transform.y;
        double ma = matrix.a;
        double mb = matrix.b;
        double mc = matrix.c;
        double md = matrix.d;
        double me = matrix.e;
        double mf = matrix.f;
        // This is a product with an identity-plus-translation matrix written out in full; only e
        // and f change.
        Matrix translated = new Matrix(0.0d * mb + 1.0d * ma, mb * 1.0d + ma * 0.0d, 0.0d * md + 1.0d * mc,
                md * 1.0d + mc * 0.0d, 0.0d * mf + 1.0d * me + translateX, mf * 1.0d + me * 0.0d + translateY);
        double scale = transform.scale;
        // The clip's own scale is applied uniformly on both axes through Matrix.multiply.
        Matrix clipTransform = translated.multiply(MediaUtils.scale(scale, scale));
        double offsetX = size.offsetX;
        double offsetY = size.offsetY;
        double sizeScale = size.scale;
        Matrix sizeMatrix = MediaUtils.scale(sizeScale, sizeScale);
        double sa = sizeMatrix.a;
        double sd = sizeMatrix.d;
        // The outer matrix scales by size.scale and offsets by (offsetX, offsetY); its product
        // with clipTransform is the result.
        return new Matrix(0.0d * 0.0d + 1.0d * sa, 1.0d * 0.0d + sa * 0.0d, 0.0d * sd + 1.0d * 0.0d,
                sd * 1.0d + 0.0d * 0.0d, 0.0d * 0.0d + 1.0d * 0.0d + offsetX,
                1.0d * 0.0d + 0.0d * 0.0d + offsetY).multiply(clipTransform);
    }

    /**
     * animationIn and animationOut must be non-null, since hashCode is called on them; a name not
     * matched below adds no keyframes.
     */
    public static LinkedHashMap buildKeyframes(ClipSpec clipSpec, double duration) {
        Map explicitTracks = clipSpec.tracks;
        // The transition length is a third of the clip, capped at 0.6: duration 1.2 gives 0.4 and
        // duration 3 gives 0.6. Because it is at most duration/3, the in and out transitions never
        // overlap.
        double inDuration = Math.min(0.6d, duration / 3.0d);
        LinkedHashMap keyframes = new LinkedHashMap();
        String inAnimation = clipSpec.animationIn;
        switch (inAnimation.hashCode()) {
            case 3135100:
                // The hashCode case only narrows the choice; the equals check rejects a different
                // string that has the same hash.
                if (!inAnimation.equals("fade")) {
                    break;
                }
                addEaseOutKeyframes(keyframes, inDuration, Collections.singletonMap("opacity", Double.valueOf(0.0d)));
                break;
            case 3744723:
                if (!inAnimation.equals("zoom")) {
                    break;
                }
                addEaseOutKeyframes(keyframes, inDuration, MapUtils.mapOf(new NamedValue("opacity", Double.valueOf(0.0d)), new NamedValue("scale", Double.valueOf(1.3d))));
                break;
            case 1043163811:
                if (!inAnimation.equals("slide-left")) {
                    break;
                }
                addEaseOutKeyframes(keyframes, inDuration, MapUtils.mapOf(new NamedValue("opacity", Double.valueOf(0.0d)), new NamedValue("x", Double.valueOf(-0.3d))));
                break;
        }
        // Out animations support only fade and zoom; both reuse inDuration as their length and end
        // at duration.
        String outAnimation = clipSpec.animationOut;
        switch (outAnimation.hashCode()) {
            case 3135100:
                if (outAnimation.equals("fade")) {
                    addEaseInKeyframes(keyframes, duration, inDuration, Collections.singletonMap("opacity", Double.valueOf(0.0d)));
                    break;
                }
                break;
            case 3744723:
                if (outAnimation.equals("zoom")) {
                    addEaseInKeyframes(keyframes, duration, inDuration, MapUtils.mapOf(new NamedValue("opacity", Double.valueOf(0.0d)), new NamedValue("scale", Double.valueOf(1.3d))));
                    break;
                }
                break;
        }
        // Each track is sorted with KeyframeComparator, since interpolate scans keyframes assuming
        // they are in time order.
        LinkedHashMap sorted = new LinkedHashMap(MapUtils.mapCapacity(keyframes.size()));
        for (Map.Entry entry : (Set<Map.Entry>) keyframes.entrySet()) {
            sorted.put(entry.getKey(), ListJoiner.sortedWith((List) entry.getValue(), new KeyframeComparator(11)));
        }
        // Tracks given explicitly on the clip replace the generated ones.
        AbstractMap filtered = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) sorted.entrySet()) {
            if (!explicitTracks.containsKey(entry.getKey())) {
                filtered.put(entry.getKey(), entry.getValue());
            }
        }
        // MapUtils.merge combines the remaining generated tracks with explicitTracks.
        return MapUtils.merge(filtered, explicitTracks);
    }

    /**
     * For each property, appends a keyframe at time 0 with the given start value and ease-out
     * easing, then one at duration with the resting value. For example, a fade with duration 0.4
     * gives opacity (0, 0, ease-out) and (0.4, 1, linear). Existing tracks are extended, not
     * replaced.
     */
    public static final void addEaseOutKeyframes(LinkedHashMap keyframes, double duration, Map startValues) {
        for (Map.Entry entry : (Set<Map.Entry>) startValues.entrySet()) {
            String key = (String) entry.getKey();
            double doubleValue = ((Number) entry.getValue()).doubleValue();
            Object track = keyframes.get(key);
            if (track == null) {
                track = new ArrayList();
                keyframes.put(key, track);
            }
            Collection collection = (Collection) track;
            // The resting value matches DEFAULT_VALUES: 1 for scale and opacity, 0 for anything
            // else.
            double restValue = EqualityBase.areEqual(key, "scale") || EqualityBase.areEqual(key, "opacity") ? 1.0d : 0.0d;
            ListUtils.addAll(collection, ArrayUtils.listOf(new KeyframeValue[]{new KeyframeValue(0.0d, doubleValue, "ease-out"), new KeyframeValue(duration, restValue, "linear")}));
        }
    }

    /**
     * Holds the resting value until duration - transitionDuration, then eases in to the end value
     * at duration. For example, duration 3 and transition 0.6 give opacity (2.4, 1, ease-in) and
     * (3, 0, linear).
     */
    public static final void addEaseInKeyframes(LinkedHashMap keyframes, double duration, double transitionDuration, Map endValues) {
        for (Map.Entry entry : (Set<Map.Entry>) endValues.entrySet()) {
            String key = (String) entry.getKey();
            double doubleValue = ((Number) entry.getValue()).doubleValue();
            Object track = keyframes.get(key);
            if (track == null) {
                track = new ArrayList();
                keyframes.put(key, track);
            }
            Collection collection = (Collection) track;
            double startTime = duration - transitionDuration;
            double restValue = EqualityBase.areEqual(key, "scale") || EqualityBase.areEqual(key, "opacity") ? 1.0d : 0.0d;
            ListUtils.addAll(collection, ArrayUtils.listOf(new KeyframeValue[]{new KeyframeValue(startTime, restValue, "ease-in"), new KeyframeValue(duration, doubleValue, "linear")}));
        }
    }

    /**
     * Samples every property at the same time; any property missing from the map falls back,
     * through interpolate, to DEFAULT_VALUES.
     */
    public static Transform toTransform(Map keyframes, double time) {
        return new Transform(interpolate((List) keyframes.get("x"), time, "x"),
                interpolate((List) keyframes.get("y"), time, "y"),
                interpolate((List) keyframes.get("scale"), time, "scale"),
                interpolate((List) keyframes.get("rotation"), time, "rotation"),
                interpolate((List) keyframes.get("opacity"), time, "opacity"));
    }

    /**
     * Keyframes must be sorted by time. Outside the track the end values are held; inside it, the
     * segment's progress is shaped by the easing of its earlier keyframe and applied to the change
     * in value.
     */
    public static double interpolate(List keyframes, double time, String property) {
        if (keyframes == null || keyframes.isEmpty()) {
            Double defaultValue = (Double) DEFAULT_VALUES.get(property);
            if (defaultValue != null) {
                return defaultValue.doubleValue();
            }
            // A property not listed in DEFAULT_VALUES gets 0.
            return 0.0d;
        } else if (time <= ((KeyframeValue) ListJoiner.first(keyframes)).time) {
            return ((KeyframeValue) ListJoiner.first(keyframes)).value;
        } else {
            if (time >= ((KeyframeValue) ListJoiner.last(keyframes)).time) {
                return ((KeyframeValue) ListJoiner.last(keyframes)).value;
            }
            // Linear scan for the last keyframe at or before time. Because time lies strictly
            // between the first and last times here, next stays in range and after.time is greater
            // than time, so the division below never divides by zero, even with duplicate times.
            int index = 0;
            int next;
            while (true) {
                next = index + 1;
                if (next < keyframes.size() && ((KeyframeValue) keyframes.get(next)).time <= time) {
                    index = next;
                } else {
                    break;
                }
            }
            KeyframeValue before = (KeyframeValue) keyframes.get(index);
            KeyframeValue after = (KeyframeValue) keyframes.get(next);
            // A hold keyframe keeps its value until the next keyframe, giving a step.
            if (before.easing.equals("hold")) {
                return before.value;
            }
            double delta = after.value - before.value;
            // progress runs from 0 at before.time toward 1 at after.time. For example, keyframes
            // at 0 and 0.4 with time 0.2 give 0.5, and ease-out turns that into 1 - 0.25 = 0.75.
            double progress = (time - before.time) / (after.time - before.time);
            double eased;
            switch (before.easing) {
                case "ease-in":
                    eased = progress * progress;
                    break;
                // Elastic oscillates around 1 with a decaying sine; the formula tends to 0 as
                // progress nears 0, and the endpoints are pinned to exactly 0 and 1.
                case "elastic":
                    if (!(progress <= 0.0d) && !(progress >= 1.0d)) {
                        double decay = Math.pow(2.0d, -10.0d * progress);
                        eased = (1.0d - progress) * (Math.sin((10.0d * progress - 0.75d) * (2.0d * Math.PI / 3.0d)) * decay) + 1.0d;
                    } else if (progress <= 0.0d) {
                        eased = 0.0d;
                    } else {
                        eased = 1.0d;
                    }
                    break;
                // Bounce is four parabolas with the same curvature, each one peaking higher; the
                // last one reaches 1 at progress 1, since (1 - 0.9545...) squared times 7.5625 is
                // 0.015625.
                case "bounce":
                    if (progress < 0.36363636363636365d) {
                        eased = 7.5625d * progress * progress;
                    } else if (progress < 0.7272727272727273d) {
                        eased = Math.pow(progress - 0.5454545454545454d, 2.0d) * 7.5625d + 0.75d;
                    } else if (progress < 0.9090909090909091d) {
                        eased = Math.pow(progress - 0.8181818181818182d, 2.0d) * 7.5625d + 0.9375d;
                    } else {
                        eased = Math.pow(progress - 0.9545454545454546d, 2.0d) * 7.5625d + 0.984375d;
                    }
                    break;
                case "ease-out": {
                    double remaining = 1.0d - progress;
                    eased = 1.0d - remaining * remaining;
                    break;
                }
                case "ease-in-out": {
                    if (progress < 0.5d) {
                        eased = 2.0d * progress * progress;
                        break;
                    }
                    double remaining = 1.0d - progress;
                    eased = 1.0d - 2.0d * remaining * remaining;
                    break;
                }
                // Back-out overshoots past 1 before settling: with shifted = progress - 1, it
                // gives 0 at progress 0 (1 - 2.70158 + 1.70158) and 1 at progress 1.
                case "back-out": {
                    double shifted = progress - 1.0d;
                    double cubic = Math.pow(shifted, 3.0d) * 2.70158d + 1.0d;
                    eased = Math.pow(shifted, 2.0d) * 1.70158d + cubic;
                    break;
                }
                // Any other easing name, including linear, interpolates linearly.
                default:
                    eased = progress;
                    break;
            }
            return delta * eased + before.value;
        }
    }
}
