/*
 * A callback interface whose single method receives an Event.
 */
package unnamed;

public interface EventListener {
    void onEvent(Event event);
}
