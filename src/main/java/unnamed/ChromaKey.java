/*
 * An immutable value holder with value equality, so two keys built from the same colour and
 * numbers compare equal and hash alike.
 */
package unnamed;

import java.util.Objects;

/**
 * Keys out one colour of a clip: pixels within similarity (0..1) of color (ARGB) become clear,
 * and blend (0..1) softens the edge of the keyed area.
 */
public final class ChromaKey {
    public final int color;
    public final double similarity;
    public final double blend;

    public ChromaKey(int color, double similarity, double blend) {
        this.color = color;
        this.similarity = similarity;
        this.blend = blend;
    }

    @Override
    public boolean equals(Object other) {
        // Double.compare treats NaN as equal to itself and 0.0 as unlike -0.0, which matches the
        // boxed Double.equals behind Objects.hash, so equal keys hash alike.
        return other instanceof ChromaKey && color == ((ChromaKey) other).color
                && Double.compare(similarity, ((ChromaKey) other).similarity) == 0
                && Double.compare(blend, ((ChromaKey) other).blend) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, similarity, blend);
    }

    @Override
    public String toString() {
        return "ChromaKey(color=" + color + ", similarity=" + similarity + ", blend=" + blend + ")";
    }
}
