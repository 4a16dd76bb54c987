// Media3 editing-metrics reporter (stand-in): part of the plain stand-in for the transformer; it
// logs a cancelled export and the progress it had reached (-1 when unknown).
package unnamed;

import android.util.Log;

public final class CancellationReporter {
    public int cancelledAt = Integer.MIN_VALUE;

    public void reportCancelled(int progress) {
        cancelledAt = progress;
        Log.i("MediaTransformer", "export cancelled at " + progress + "%");
    }
}
