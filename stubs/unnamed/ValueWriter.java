// Firebase encoders: ValueEncoder, writes one value into a WriterContext. Small working replacement.
package unnamed;

import java.io.IOException;

public interface ValueWriter {
    /** Writes value into context, a WriterContext. */
    void accept(Object value, Object context) throws IOException;
}
