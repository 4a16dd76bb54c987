/*
 * record takes an event name, the player session and named details; onSeek schedules a record of
 * where the seek settled.
 */
package unnamed;

import android.os.Handler;

/**
 * Records a preview's lifecycle; PreviewTrace is the one kind.
 */
public abstract class PreviewDiagnostics {
    public abstract void record(String event, int session, NamedValue... details);

    /** Records where a seek to target lands once the player has settled. */
    public abstract void onSeek(long target, Handler handler, PlayerEngine player);
}
