package unnamed;

/**
 * Keeps the subscriptions that are open; null entries mean none were opened.
 */
public final class Registry {
    public EntryMap entries;
}
