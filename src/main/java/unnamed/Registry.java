package unnamed;

/**
 * Process-wide registry, made when the class loads: its settings, and the subscriptions that are
 * open (null entries mean none were opened).
 */
public final class Registry {
    public static final Registry instance = new Registry();

    public final Settings settings = new Settings();
    public EntryMap entries;
}
