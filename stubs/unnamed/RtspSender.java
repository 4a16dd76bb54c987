// Media3 RTSP: RtspMessageChannel's sender (small working replacement).
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * Writes RTSP messages to the connection's output stream.
 */
public class RtspSender {
    public final OutputStream output;

    public RtspSender(OutputStream output) {
        this.output = output;
    }

    public void send(RtspMessage message) {
        try {
            output.write(message.toString().getBytes(StandardCharsets.UTF_8));
            output.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
