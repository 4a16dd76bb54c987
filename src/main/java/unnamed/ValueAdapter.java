/*
 * Bridges Gson's reader and writer to the program's JsonInput and JsonOutput: the final Gson
 * methods wrap the stream and call the subclass's abstract form.
 */
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Gson type adapter whose subclasses read through a JsonInput and write through a JsonOutput.
 * An IOException that JsonInput carried unchecked reaches Gson as the IOException again.
 */
public abstract class ValueAdapter extends TypeAdapter<Object> {
    public abstract Object read(JsonInput in);

    public abstract void write(JsonOutput out, Object value) throws IOException;

    @Override
    public final Object read(JsonReader reader) throws IOException {
        try {
            // A fresh JsonInput wraps the reader on every read.
            return read(new JsonInput(reader));
        } catch (UncheckedIOException ex) {
            // Any other exception leaves unchanged.
            throw ex.getCause();
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // No unwrapping is needed here, since the subclass's write may throw IOException directly.
        write(new JsonOutput(writer), value);
    }
}
