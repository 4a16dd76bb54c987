// AndroidX camera core: a use case (preview, capture, analysis) bound to a camera (stand-in; it
// carries its name). Small working replacement.
package unnamed;

public class UseCase {
    public final String name;

    public UseCase(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "UseCase(" + name + ")";
    }
}
