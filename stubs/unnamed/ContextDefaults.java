// A library's default context object (stand-in for its singleton): a small working replacement.
package unnamed;

public final class ContextDefaults {
    public static final ContextDefaults DEFAULT = new ContextDefaults();

    private ContextDefaults() {
    }
}
