package unnamed;

/**
 * An on/off setting.
 */
public final class Settings {
    public volatile boolean enabled;
}
