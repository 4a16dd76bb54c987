package unnamed;

/** Something whose enabled, active and visible changes StateListeners hear of. */
public interface EventSource {
}
