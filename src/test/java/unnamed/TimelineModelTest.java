/*
 * Plain JUnit tests of the timeline's pure functions: TimelinePlan's transition transforms,
 * opacity, roll progress, per-item frame-map cache and equality; AnimationUtils keyframe building,
 * easing interpolation and matrix placement; ClipSpec.copy; and ColorFilters' grade-to-matrix
 * conversion. The static helpers spec, item and track build the fixtures and are reused by
 * TimelineColorMatrixTest. Times are microseconds, except keyframe times, which are seconds.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class TimelineModelTest {
    static ClipSpec spec(String in, String out, double fadeIn, double fadeOut, Map tracks) {
        // Everything is fixed except the in and out transition names, the fade lengths and the
        // keyframe tracks; the fixed "slideleft" is what ClipSpec.copy keeps under flag 4096.
        return new ClipSpec("c1", ClipKind.VIDEO, "/a.mp4", 10, 1, 4, 3, 1, 1, fadeIn, fadeOut, 1, "slideleft", 0.5, in, out,
                new ColorGrade(1, 0, 0, 0, 0, 0, "warm"), tracks, null, null, null, false);
    }

    static TimelineItem item(long startUs, long durationUs, Transition in, Transition out, ClipSpec spec) {
        // Every item gets id 7, so getFrameMap's per-id cache returns the first map built for any
        // later item.
        return new TimelineItem(7, startUs, durationUs, in, out, spec);
    }

    static void assertSize(TransitionTransform size, float scale, float x, float y) {
        assertArrayEquals(new float[]{scale, x, y}, new float[]{size.scale, size.offsetX, size.offsetY}, 1e-6F);
    }

    static List track(Object... keys) {
        return Arrays.asList(keys);
    }

    @Test
    public void transitionAtZoomsAndSlidesInsideHalfOpenWindows() {
        TimelineItem item = item(0, 3_000_000, new Transition("zoomin", 0, 1_000_000), new Transition("slideleft", 2_000_000, 1_000_000), null);
        // For the zoom-in over 0 to 1 s, 0.5 s gives scale 1.25. At 2.5 s the slide-left over 2 to
        // 3 s gives an x offset of -1.
        assertSize(TimelinePlan.transitionAt(item, 500_000), 1.25F, 0, 0);
        assertSize(TimelinePlan.transitionAt(item, 2_500_000), 1, -1, 0);
        // Between the windows, and at 3 s, where the out window ends exclusively, the shared
        // IDENTITY instance is returned.
        assertSame(TransitionTransform.IDENTITY, TimelinePlan.transitionAt(item, 1_500_000));
        assertSame(TransitionTransform.IDENTITY, TimelinePlan.transitionAt(item, 3_000_000));
        // Both windows active: the outgoing one wins.
        TimelineItem both = item(0, 2_000_000, new Transition("slideup", 0, 1_000_000), new Transition("slidedown", 500_000, 1_000_000), null);
        // At 0.75 s both slide windows are active and the slide-down gives y -0.5; at 0.25 s only
        // the slide-up applies, at -1.5.
        assertSize(TimelinePlan.transitionAt(both, 750_000), 1, 0, -0.5F);
        assertSize(TimelinePlan.transitionAt(both, 250_000), 1, 0, -1.5F);
    }

    @Test
    public void opacityAtFadesInAndOutAndTheLowerWins() {
        TimelineItem item = item(1_000_000, 2_000_000, new Transition("fade", 1_000_000, 500_000), new Transition("fade", 2_500_000, 500_000), null);
        // The item spans 1 s to 3 s with 0.5 s fades: before its start opacity is 0, at 1.25 s it
        // is 0.5, in the middle 1, at 2.75 s 0.5, and at its end 0.
        assertEquals(0, TimelinePlan.opacityAt(item, 999_999), 0);
        assertEquals(0.5F, TimelinePlan.opacityAt(item, 1_250_000), 1e-6F);
        assertEquals(1, TimelinePlan.opacityAt(item, 2_000_000), 0);
        assertEquals(0.5F, TimelinePlan.opacityAt(item, 2_750_000), 1e-6F);
        assertEquals(0, TimelinePlan.opacityAt(item, 3_000_000), 0);
        TimelineItem overlapping = item(0, 1_000_000, new Transition("fade", 0, 1_000_000), new Transition("fade", 500_000, 500_000), null);
        // At 0.75 s the fade-in gives 0.75 and the fade-out 0.5, and the lower value is used.
        assertEquals(0.5F, TimelinePlan.opacityAt(overlapping, 750_000), 1e-6F);
        TimelineItem motion = item(0, 1_000_000, new Transition("zoomin", 0, 500_000), new Transition("wipeleft", 500_000, 500_000), null);
        // Zoom and wipe transitions never reduce opacity.
        assertEquals(1, TimelinePlan.opacityAt(motion, 100_000), 0);
        assertEquals(1, TimelinePlan.opacityAt(motion, 900_000), 0);
    }

    @Test
    public void rollProgressEasesZoomAndStepsOtherTypes() {
        Transition zoom = new Transition("zoomin", 0, 1_000_000);
        // The zoom progress is eased, staying at 0 at 0.3 s and at 1 by 0.85 s with 0.5 at the
        // midpoint, while pixelize follows time linearly.
        assertEquals(0, TimelinePlan.rollProgress(zoom, 300_000), 1e-6F);
        assertEquals(0.5F, TimelinePlan.rollProgress(zoom, 500_000), 1e-6F);
        assertEquals(1, TimelinePlan.rollProgress(zoom, 850_000), 1e-6F);
        assertEquals(0.25F, TimelinePlan.rollProgress(new Transition("pixelize", 0, 1_000_000), 250_000), 1e-6F);
        Transition dip = new Transition("fadeblack", 0, 1_000_000);
        // A dip steps from 0 to 1 only at its end, and a zero-length transition gives 1 at its
        // start instead of dividing by zero.
        assertEquals(0, TimelinePlan.rollProgress(dip, 999_999), 0);
        assertEquals(1, TimelinePlan.rollProgress(dip, 1_000_000), 0);
        assertEquals(1, TimelinePlan.rollProgress(new Transition("fade", 5, 0), 5), 0);
    }

    @Test
    public void getFrameMapBuildsTracksOncePerItemId() {
        TimelinePlan plan = new TimelinePlan(1280, 720, 30, 8_000_000, 3_000_000, new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList());
        Map frames = plan.getFrameMap(item(0, 3_000_000, null, null, spec("fade", "none", 0, 0, Map.of())));
        // A "fade" in over a 3 s item becomes an opacity track from 0 with ease-out to 1 at 0.6 s.
        assertEquals(Map.of("opacity", track(new KeyframeValue(0, 0, "ease-out"), new KeyframeValue(0.6, 1, "linear"))), frames);
        // The second item has a different spec and duration, but it has the same id, so the cached
        // map is returned.
        assertSame(frames, plan.getFrameMap(item(0, 1_000_000, null, null, spec("zoom", "fade", 0, 0, Map.of()))));
    }

    @Test
    public void plansCompareByValueAndIgnoreTheCache() {
        ArrayList clips = new ArrayList(List.of(item(0, 1_000_000, null, new Transition("fade", 500_000, 500_000), spec("fade", "none", 0, 0, Map.of()))));
        TimelinePlan plan = new TimelinePlan(1280, 720, 30, 8_000_000, 1_000_000, clips, new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList());
        TimelinePlan same = new TimelinePlan(1280, 720, 30, 8_000_000, 1_000_000, new ArrayList(clips), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList());
        // Only `same` has filled its cache, yet the plans are equal with equal hashes; changing
        // fps from 30 to 25 makes them unequal.
        same.getFrameMap((TimelineItem) clips.get(0));
        assertEquals(plan, same);
        assertEquals(plan.hashCode(), same.hashCode());
        assertNotEquals(plan, new TimelinePlan(1280, 720, 25, 8_000_000, 1_000_000, clips, new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList()));
    }

    @Test
    public void buildKeyframesSortsInAndOutAndExplicitTracksWin() {
        Map frames = AnimationUtils.buildKeyframes(spec("zoom", "fade", 0, 0, Map.of()), 1.5);
        // Over 1.5 s, the zoom in and fade out give opacity 0 to 1 by 0.5 s, a hold at 1 until 1
        // s, and an ease-in to 0 at 1.5 s; scale runs from 1.3 to 1 by 0.5 s.
        assertEquals(track(new KeyframeValue(0, 0, "ease-out"), new KeyframeValue(0.5, 1, "linear"), new KeyframeValue(1, 1, "ease-in"),
                new KeyframeValue(1.5, 0, "linear")), frames.get("opacity"));
        assertEquals(track(new KeyframeValue(0, 1.3, "ease-out"), new KeyframeValue(0.5, 1, "linear")), frames.get("scale"));
        List explicit = track(new KeyframeValue(0, 2, "hold"));
        frames = AnimationUtils.buildKeyframes(spec("slide-left", "slide-left", 0, 0, Map.of("x", explicit)), 3);
        // Slide-left in and out add only a two-key opacity track, and the explicit x track is used
        // as it is, instance and all, after opacity.
        assertEquals(List.of("opacity", "x"), new ArrayList(frames.keySet()));
        assertSame(explicit, frames.get("x"));
        assertEquals(2, ((List) frames.get("opacity")).size());
    }

    @Test
    public void toTransformSamplesEveryTrackWithDefaults() {
        Transform transform = AnimationUtils.toTransform(AnimationUtils.buildKeyframes(spec("zoom", "none", 0, 0, Map.of()), 3), 0.3);
        // At 0.3 s, halfway through the 0.6 s zoom-in, ease-out gives 0.75 opacity and scale 1.3 −
        // 0.3·0.75 = 1.075; x, y and rotation stay 0.
        assertArrayEquals(new double[]{0, 0, 1.075, 0, 0.75},
                new double[]{transform.x, transform.y, transform.scale, transform.rotation, transform.opacity}, 1e-9);
    }

    @Test
    public void interpolateAppliesTheEarlierKeysEasing() {
        String[] easings = {"linear", "ease-in", "ease-out", "ease-in-out", "hold", "bounce", "back-out", "elastic", "unknown"};
        // Halfway from 0 to 10: linear 5, ease-in 0.25·10 = 2.5, ease-out 7.5, ease-in-out 5, hold
        // keeps 0, and the overshooting easings exceed or approach 10; an unknown name behaves as
        // linear.
        double[] expected = {5, 2.5, 7.5, 5, 0, 7.65625, 10.876975, 10.078125, 5};
        for (int i = 0; i < easings.length; i++) {
            List keys = track(new KeyframeValue(0, 0, easings[i]), new KeyframeValue(1, 10, "linear"));
            assertEquals(easings[i], expected[i], AnimationUtils.interpolate(keys, 0.5, "x"), 1e-6);
        }
        List keys = track(new KeyframeValue(1, 4, "bounce"), new KeyframeValue(2, 8, "linear"));
        // Outside the keys the nearest key's value is returned, whatever its easing.
        assertEquals(4, AnimationUtils.interpolate(keys, 0, "x"), 0);
        assertEquals(8, AnimationUtils.interpolate(keys, 3, "x"), 0);
        // A null or empty track falls back to a default that depends on the property name: 1 for
        // scale, 0 for blur.
        assertEquals(1, AnimationUtils.interpolate(null, 1, "scale"), 0);
        assertEquals(0, AnimationUtils.interpolate(List.of(), 1, "blur"), 0);
    }

    @Test
    public void buildTransformMatrixRotatesInPixelsThenTranslatesScalesAndPlaces() {
        // 90 degrees on a 200x100 canvas: the unit x axis goes to (0, -2) and the unit y axis to
        // (0.5, 0), so the content keeps its aspect.
        Matrix rotated = AnimationUtils.buildTransformMatrix(new Transform(0, 0, 1, 90, 1), TransitionTransform.IDENTITY, 200, 100);
        assertArrayEquals(new double[]{0, -2, 0.5, 0, 0, 0}, new double[]{rotated.a, rotated.b, rotated.c, rotated.d, rotated.e, rotated.f}, 1e-9);
        Matrix placed = AnimationUtils.buildTransformMatrix(new Transform(0.25, 0.25, 2, 0, 1), new TransitionTransform(1.5F, 0.1F, -0.2F), 200, 100);
        // The clip scale of 2 times the transition scale of 1.5 gives 3 on the diagonal, with e
        // and f set by the offsets.
        assertArrayEquals(new double[]{3, 0, 0, 3, 0.85, -0.95}, new double[]{placed.a, placed.b, placed.c, placed.d, placed.e, placed.f}, 1e-6);
    }

    @Test
    public void copySetsTheNewPathAndResetsTheTransition() {
        ClipSpec source = spec("fade", "zoom", 0.5, 0.5, Map.of());
        // With flag 0 the copy takes the new path, and its transition becomes "fade", the in
        // transition passed to spec.
        ClipSpec copy = ClipSpec.copy(source, "/b.mp4", 0);
        assertEquals(List.of("/b.mp4", "fade"), List.of(copy.path, copy.transition));
        // Flag 4096 keeps the spec's own "slideleft" transition, and 4 | 4096 returns a copy equal
        // to the source, with the new path not applied.
        assertEquals("slideleft", ClipSpec.copy(source, "/b.mp4", 4096).transition);
        assertEquals(source, ClipSpec.copy(source, "/ignored.mp4", 4 | 4096));
    }

    @Test
    public void colorFiltersScalePresetsAndClamp() {
        ColorAdjustment warm = ColorFilters.computeAdjustment(new ColorGrade(0.5, 0.1, 0, 0, 0.3, -0.5, "warm"));
        // The warm preset scales the inputs to these values, and the negative last input clamps
        // the vignette to 0.
        assertArrayEquals(new double[]{0.115, 0.025, 0.05, 0.6, 0}, new double[]{warm.brightness, warm.contrast, warm.saturation, warm.warmth, warm.vignette}, 1e-9);
        // The bright preset's result clamps brightness to 1; an unknown preset leaves the 0.1
        // unchanged.
        assertEquals(1, ColorFilters.computeAdjustment(new ColorGrade(1, 0.99, 0, 0, 0, 0, "bright")).brightness, 0);
        assertEquals(0.1, ColorFilters.computeAdjustment(new ColorGrade(1, 0.1, 0, 0, 0, 0, "nope")).brightness, 0);
        assertEquals(true, ColorFilters.isIdentity(null));
        // A zero first argument makes even the bw preset an identity, and null is an identity too.
        assertEquals(true, ColorFilters.isIdentity(new ColorGrade(0, 0, 0, 0, 0, 0, "bw")));
        assertEquals(false, ColorFilters.isIdentity(new ColorGrade(1, 0, 0, 0, 0, 0, "bw")));
    }

    @Test
    public void toColorMatrixScalesAroundHalfGreysAndWarms() {
        float[] contrast = ColorFilters.toColorMatrix(new ColorAdjustment(0, 1, 0, 1, 0));
        // Contrast 1 doubles each channel around half grey, and warmth 1 shifts the red, green and
        // blue offsets apart.
        assertArrayEquals(new float[]{2, 0, 0, 0, 0, 2, 0, 0, 0, 0, 2, 0, -0.4F, -0.5F, -0.6F, 1}, contrast, 1e-6F);
        float[] grey = ColorFilters.toColorMatrix(new ColorAdjustment(0, 0, -1, 0, 0));
        // Saturation -1 gives every channel the Rec. 709 luma weights 0.2126 and 0.7152 for red
        // and green.
        assertArrayEquals(new float[]{0.2126F, 0.2126F, 0.2126F, 0.7152F, 0.7152F, 0.7152F}, new float[]{grey[0], grey[1], grey[2], grey[4], grey[5], grey[6]}, 1e-6F);
    }
}
