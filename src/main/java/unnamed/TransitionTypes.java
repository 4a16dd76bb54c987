/*
 * Fixed name lists: MOTION and SHAPE pick out the kinds that do not blend, and types is a plain
 * ArrayList that callers can change, holding all fifteen names in order: four blends, then the
 * motion names, then the shape names.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Set;

/**
 * Transition type names, in ffmpeg xfade style. Motion types move or zoom an item and shape types
 * reveal it through a mask; both leave its opacity alone. The rest blend: fade and pixelize
 * cross-fade, fadeblack and fadewhite dip to a colour at the middle of the window.
 */
public final class TransitionTypes {
    /**
     * Set.of makes both sets unmodifiable, fails at class load on a duplicate and gives no fixed
     * iteration order.
     */
    public static final Collection<String> MOTION = Set.of("zoomin", "slideleft", "slideright", "slideup", "slidedown");
    public static final Collection<String> SHAPE = Set.of("wipeleft", "wiperight", "wipeup", "wipedown", "circleopen", "circleclose");
    /** Every type, blends first. */
    public static final ArrayList<String> types = new ArrayList<>(Arrays.asList("fade", "fadeblack", "fadewhite", "pixelize",
            "zoomin", "slideleft", "slideright", "slideup", "slidedown", "wipeleft", "wiperight", "wipeup", "wipedown",
            "circleopen", "circleclose"));

    private TransitionTypes() {
    }
}
