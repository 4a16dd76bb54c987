/*
 * Robolectric tests of FadeColorMatrix, which turns a timeline item's fades, opacity keyframes and
 * colour-dip transitions into a 16-float colour matrix at a time in microseconds. plan() gives an
 * empty 1280x720, 30 fps plan, and matrix() builds the expected array, whose diagonal scales the
 * colour and whose fourth row adds white.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimelineColorMatrixTest {
    static TimelinePlan plan() {
        return new TimelinePlan(1280, 720, 30, 8_000_000, 3_000_000, new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList());
    }

    static float[] matrix(float scale, float white) {
        // Indices 0, 5 and 10 scale red, green and blue; 12 to 14 add the white offset; 15 is 1.
        // matrix(1, 0) is the identity.
        return new float[]{scale, 0, 0, 0, 0, scale, 0, 0, 0, 0, scale, 0, white, white, white, 1};
    }

    @Test
    public void colorMatrixAtFadesTheClipInAndOut() {
        ClipSpec spec = TimelineModelTest.spec("none", "none", 0.5, 0.5, Map.of());
        FadeColorMatrix source = new FadeColorMatrix(plan(), new TimelineItem(1, 1_000_000, 2_000_000, null, null, spec));
        // The clip starts at 1 s with 0.5 s fades: at 1.25 s it is halfway into the fade-in,
        // giving 0.5; at 2.9 s 0.1 s of the fade-out is left, giving 0.2.
        assertArrayEquals(matrix(0.5F, 0), source.colorMatrixAt(1_250_000), 1e-6F);
        assertArrayEquals(matrix(1, 0), source.colorMatrixAt(2_000_000), 1e-6F);
        assertArrayEquals(matrix(0.2F, 0), source.colorMatrixAt(2_900_000), 1e-6F);
    }

    @Test
    public void keyframeOpacityAndColourDipsScaleAndWhitenTheMatrix() {
        List half = List.of(new KeyframeValue(0, 0.5, "hold"), new KeyframeValue(2, -1, "linear"));
        ClipSpec keyed = TimelineModelTest.spec("none", "none", 0, 0, Map.of("opacity", half));
        FadeColorMatrix opacity = new FadeColorMatrix(plan(), new TimelineItem(2, 0, 3_000_000, null, null, keyed));
        // The hold key keeps 0.5 until the key at 2 s; past that key its value of -1 yields a
        // scale of 0.
        assertArrayEquals(matrix(0.5F, 0), opacity.colorMatrixAt(1_000_000), 1e-6F);
        assertArrayEquals(matrix(0, 0), opacity.colorMatrixAt(2_500_000), 1e-6F);
        ClipSpec plain = TimelineModelTest.spec("none", "none", 0, 0, Map.of());
        // The incoming white dip fades from its pivot to its end; the outgoing black dip darkens up
        // to its pivot.
        TimelineItem dips = new TimelineItem(3, 0, 3_000_000, new Transition("fadewhite", 0, 1_000_000), new Transition("fadeblack", 2_000_000, 1_000_000), plain);
        FadeColorMatrix source = new FadeColorMatrix(plan(), dips);
        // The white dip's pivot is at 0.5 s, so at 0.25 s nothing changes, and at 0.75 s, halfway
        // to its end, the scale is 0.5 with 0.5 white added.
        assertArrayEquals(matrix(1, 0), source.colorMatrixAt(250_000), 1e-6F);
        assertArrayEquals(matrix(0.5F, 0.5F), source.colorMatrixAt(750_000), 1e-6F);
        // The black dip runs from 2 s with its pivot at 2.5 s, so 2.25 s is half dark and 2.75 s
        // is back to identity.
        assertArrayEquals(matrix(0.5F, 0), source.colorMatrixAt(2_250_000), 1e-6F);
        assertArrayEquals(matrix(1, 0), source.colorMatrixAt(2_750_000), 1e-6F);
    }
}
