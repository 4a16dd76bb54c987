/*
 * Unlike JsonInput, these keep the checked IOException, so callers must handle it; each call
 * appends one value to the writer.
 */
package unnamed;

import java.io.IOException;

import com.google.gson.stream.JsonWriter;

/** Gson JsonWriter for the values the adapters write. */
public final class JsonOutput {
    public final JsonWriter writer;

    public JsonOutput(JsonWriter writer) {
        this.writer = writer;
    }

    public void writeNull() throws IOException {
        writer.nullValue();
    }

    public void writeLong(long value) throws IOException {
        writer.value(value);
    }
}
