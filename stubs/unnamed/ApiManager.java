// Google Play services: GoogleApiManager (plain stand-in for the sign-in services).
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

/**
 * Connects API clients. Message 3 on its handler retries the connections; onFailure records a
 * client's failure.
 */
public class ApiManager implements Handler.Callback {
    public final Handler handler;
    public final ArrayList<FailureRecord> failures = new ArrayList<>();
    public int reconnects;

    public ApiManager(Looper looper) {
        handler = new Handler(looper, this);
    }

    public void onFailure(ConnectionFailure failure, int clientId) {
        failures.add(new FailureRecord(failure, clientId));
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 3) {
            reconnects++;
            return true;
        }
        return false;
    }
}
