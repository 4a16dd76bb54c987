/*
 * Each call reads SystemClock.elapsedRealtime afresh and boxes it as a Long; that clock counts
 * time spent asleep and never goes back, so the difference between two readings is a real
 * duration.
 */
package unnamed;

import android.os.SystemClock;

import kotlin.jvm.functions.Function0;

/**
 * Kind 9: the export session's clock, in elapsed-realtime milliseconds.
 */
public final class IndexedLambda implements Function0<Object> {
    public final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return SystemClock.elapsedRealtime();
    }
}
