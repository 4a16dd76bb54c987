/*
 * Each method wraps one JsonReader call and turns its checked IOException into
 * UncheckedIOException, so callers need no throws clause. The reader's own errors for an
 * unexpected token, such as IllegalStateException, pass through unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;

import com.google.gson.stream.JsonReader;

/**
 * Gson JsonReader seen through token codes: peek() gives the JsonToken's ordinal + 1, so 9 is
 * NULL. IOExceptions are rethrown as UncheckedIOException.
 */
public final class JsonInput {
    public final JsonReader reader;

    public JsonInput(JsonReader reader) {
        this.reader = reader;
    }

    public int peek() {
        try {
            // Because of Gson's token order, NUMBER gives 7 and END_DOCUMENT gives 10.
            return reader.peek().ordinal() + 1;
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public void readNull() {
        try {
            reader.nextNull();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public long readLong() {
        try {
            return reader.nextLong();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public int readInt() {
        try {
            return reader.nextInt();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }
}
