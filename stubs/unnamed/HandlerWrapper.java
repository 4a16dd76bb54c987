// Stands for Media3's HandlerWrapper: small working replacement over android.os.Handler.
package unnamed;

import android.os.Handler;

/**
 * A player thread's handler whose messages are sent with send().
 */
public final class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public Msg obtainMessage(int what, Object obj) {
        return new Msg(handler.obtainMessage(what, obj));
    }

    /** A message for the handler. */
    public static final class Msg {
        public final android.os.Message message;

        public Msg(android.os.Message message) {
            this.message = message;
        }

        public void send() {
            message.sendToTarget();
        }
    }
}
