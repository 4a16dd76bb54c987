/*
 * Converts JSON numbers to and from AtomicInteger, and turns a malformed number into a
 * JsonFormatException.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class AtomicIntegerTypeAdapter extends ValueAdapter {
    @Override
    public final Object read(JsonInput in) {
        try {
            return new AtomicInteger(in.readInt());
        } catch (NumberFormatException ex) {
            throw new JsonFormatException(ex);
        }
    }

    @Override
    public final void write(JsonOutput out, Object value) throws IOException {
        // The int value is widened to long and written through the long writer.
        out.writeLong(((AtomicInteger)value).get());
    }
}
