// Flutter: BasicMessageChannel (plain stand-in, part of the host). The Dart side is absent, so the
// channel keeps what is sent to it, in order, and no reply comes back.
package unnamed;

import java.util.ArrayList;

public final class StatusChannel {
    public final String name;
    public final ArrayList<Object> sent = new ArrayList<>();

    public StatusChannel(String name) {
        this.name = name;
    }

    public void send(Object message, Object reply) {
        sent.add(message);
    }
}
