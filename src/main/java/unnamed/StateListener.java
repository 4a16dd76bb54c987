package unnamed;

/** Hears a source being enabled, made active or shown, and the reverse. */
public interface StateListener {
    void onEnabledChanged(EventSource source, boolean enabled);

    void onActiveChanged(EventSource source, boolean active);

    void onVisibleChanged(EventSource source, boolean visible);
}
