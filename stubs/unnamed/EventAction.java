// Stands for Media3's analytics listener-event lambdas (R8-merged, int kind): small working replacement.
package unnamed;

/**
 * One event for each analytics listener. Kind 24 tells of the player's release.
 */
public class EventAction {
    public final int kind;

    public EventAction(int kind) {
        this.kind = kind;
    }

    public void deliver(AnalyticsListener listener, Object time) {
        if (kind != 24) {
            throw new IllegalStateException("Unknown event kind " + kind);
        }
        listener.onPlayerReleased(time);
    }
}
