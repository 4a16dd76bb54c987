// Firebase encoders: ObjectEncoder, writes an object's fields into a FieldSink. Small working replacement.
package unnamed;

import java.io.IOException;

public interface FieldEncoder {
    /** Writes the fields of value into context, a FieldSink. */
    void encode(Object value, Object context) throws IOException;
}
