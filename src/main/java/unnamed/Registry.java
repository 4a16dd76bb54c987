package unnamed;

/** Process-wide registry; its single instance is made when the class loads. */
public final class Registry {
    public static final Registry instance = new Registry();

    public final Settings settings = new Settings();
}
