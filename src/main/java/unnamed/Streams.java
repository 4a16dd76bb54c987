/*
 * Copies everything left in an input stream to an output stream through InputStream.transferTo and
 * returns the byte count; neither stream is closed.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream copying.
 */
public final class Streams {
    private Streams() {
    }

    /** Copies in to out and answers the number of bytes. */
    public static long copy(InputStream in, OutputStream out) throws IOException {
        return in.transferTo(out);
    }
}
