// AndroidX camera video: the video qualities to try, in order, and the fallback rule when none
// fits (stand-in for its quality selector). Small working replacement.
package unnamed;

import java.util.List;

public final class QualitySelector {
    /** 1080p, then 720p, then 480p; else the closest lower quality, then the closest higher. */
    public static final QualitySelector DEFAULT = new QualitySelector(List.of(1080, 720, 480), SearchMode.CLOSEST_LOWER_THEN_HIGHER);

    /** Video heights in lines, best first. */
    public final List<Integer> heights;
    public final SearchMode fallback;

    public QualitySelector(List<Integer> heights, SearchMode fallback) {
        this.heights = heights;
        this.fallback = fallback;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof QualitySelector)) {
            return false;
        }
        QualitySelector that = (QualitySelector) other;
        return heights.equals(that.heights) && fallback == that.fallback;
    }

    @Override
    public int hashCode() {
        return heights.hashCode() * 31 + fallback.hashCode();
    }

    @Override
    public String toString() {
        return "QualitySelector{heights=" + heights + ", fallback=" + fallback + "}";
    }
}
