/*
 * Reads and writes nullable long values as JSON, and maps a malformed number to
 * JsonFormatException.
 */
package unnamed;

import java.io.IOException;

public class LongTypeAdapter extends ValueAdapter {
    @Override
    public final Object read(JsonInput in) {
        // Token code 9 is consumed and read as null.
        if (in.peek() == 9) {
            in.readNull();
            return null;
        } else {
            try {
                return in.readLong();
            } catch (NumberFormatException ex) {
                throw new JsonFormatException(ex);
            }
        }
    }

    @Override
    public final void write(JsonOutput out, Object value) throws IOException {
        // Any Number subtype is accepted and written through longValue, so a Double of 2.9 is
        // written as 2.
        Number number = (Number) value;
        if (number == null) {
            out.writeNull();
        } else {
            out.writeLong(number.longValue());
        }
    }
}
