// Stands for Media3's DefaultAnalyticsCollector (second R8 name): small working replacement.
package unnamed;

/**
 * The analytics collector seen from the player's release path.
 */
public final class EventRelay extends MessageQueue {
    public Object currentContext() {
        return currentToken();
    }
}
