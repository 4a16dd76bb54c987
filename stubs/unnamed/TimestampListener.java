// AndroidX CameraPipe: frame timestamp listener (plain stand-in for the camera device).
package unnamed;

/**
 * Follows frame timestamps for a graph.
 */
public class TimestampListener extends CameraPart implements GraphCallback {
    public TimestampListener(GraphControl graphControl, TimestampFix timestampFix) {
        super(graphControl, timestampFix);
    }
}
