// Firebase encoders: ValueEncoderContext, takes one primitive value. Small working replacement.
package unnamed;

import java.io.IOException;

/**
 * Takes only strings and booleans, unlike Firebase's ValueEncoderContext.
 */
public interface WriterContext {
    void addString(String value) throws IOException;

    void addBoolean(boolean value) throws IOException;
}
