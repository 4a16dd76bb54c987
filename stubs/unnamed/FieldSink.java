// Firebase encoders: ObjectEncoderContext, takes the named fields of an object. Small working replacement.
package unnamed;

import java.io.IOException;

public interface FieldSink {
    void add(FieldName field, Object value) throws IOException;
}
