// A library's completion marker (stand-in for its singleton): a small working replacement.
package unnamed;

public final class Completion {
    public static final Completion DONE = new Completion();

    private Completion() {
    }
}
