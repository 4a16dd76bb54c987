// AndroidX camera-pipe integration: Quirks, a set of quirk classes (plain stand-in for the camera device).
package unnamed;

import java.util.Set;

/**
 * The quirks that apply to one camera, by class.
 */
public class QuirkSet {
    public final Set<Class> quirks;

    public QuirkSet(Set<Class> quirks) {
        this.quirks = quirks;
    }

    public boolean contains(Class quirk) {
        return quirks.contains(quirk);
    }
}
