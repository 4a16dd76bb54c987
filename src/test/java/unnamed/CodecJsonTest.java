/*
 * Checks JSON adapters and encoder helpers in isolation. The two type adapters are driven through
 * their fromJson and toJson strings. ConsumerAdapter and ValueCallbackConsumer are driven through
 * recording lambdas, and LogRequestEncoder through a FieldSink that collects name/value pairs. The
 * failure cases keep value errors, thrown as JsonFormatException, apart from malformed JSON,
 * thrown as plain IOException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/** Gson adapters, field and value encoders, value consumers. */
public class CodecJsonTest {
    @Test
    public void longAdapterReadsAndWritesNullableLongs() throws IOException {
        LongTypeAdapter adapter = new LongTypeAdapter();
        // A value beyond int range, 12345678901, survives intact. A number given as the JSON
        // string "7" is also accepted.
        assertEquals(12345678901L, adapter.fromJson("12345678901"));
        assertEquals(7L, adapter.fromJson("\"7\""));
        // JSON null reads back as a null Long, and a null Long writes the literal null.
        assertNull(adapter.fromJson("null"));
        assertEquals("-3", adapter.toJson(-3));
        assertEquals("null", adapter.toJson(null));
    }

    @Test
    public void atomicIntegerAdapterReadsAndWrites() throws IOException {
        AtomicIntegerTypeAdapter adapter = new AtomicIntegerTypeAdapter();
        assertEquals(41, ((AtomicInteger) adapter.fromJson("41")).get());
        assertEquals("5", adapter.toJson(new AtomicInteger(5)));
    }

    @Test
    public void badNumbersAndBrokenJsonFail() {
        assertThrows(JsonFormatException.class, () -> new LongTypeAdapter().fromJson("\"x\""));
        // 2147483648 is Integer.MAX_VALUE + 1. The AtomicInteger adapter rejects it as a format
        // error instead of wrapping it around.
        assertThrows(JsonFormatException.class, () -> new AtomicIntegerTypeAdapter().fromJson("2147483648"));
        // An unterminated string is a parse failure, so it surfaces as IOException rather than as
        // JsonFormatException.
        assertThrows(IOException.class, () -> new LongTypeAdapter().fromJson("\"7"));
    }

    @Test
    public void consumerAdapterWritesStringOrBoolean() throws IOException {
        List<Object> written = new ArrayList<>();
        WriterContext context = new WriterContext() {
            @Override
            public void addString(String value) {
                written.add(value);
            }

            @Override
            public void addBoolean(boolean value) {
                written.add(value);
            }
        };
        // The int passed to the constructor selects the kind: 0 writes a string and 3 writes a
        // boolean. A Boolean given to kind 0 is cast to String and fails with ClassCastException.
        new ConsumerAdapter(0).accept("a", context);
        new ConsumerAdapter(3).accept(Boolean.TRUE, context);
        assertEquals(List.of("a", true), written);
        assertThrows(ClassCastException.class, () -> new ConsumerAdapter(0).accept(Boolean.TRUE, context));
    }

    @Test
    public void logRequestEncoderAddsTheListUnderLogRequest() throws IOException {
        Map<String, Object> fields = new HashMap<>();
        LogRequestEncoder.INSTANCE.encode(new BatchedRequestImpl(List.of("r1", "r2")),
                (FieldSink) (field, value) -> fields.put(field.name, value));
        assertEquals(Map.of("logRequest", List.of("r1", "r2")), fields);
    }

    @Test
    public void valueCallbackConsumerSetsItsValueForEitherKind() {
        ValueKey key = new ValueKey("mode");
        List<Object> calls = new ArrayList<>();
        ValueTarget target = (valueKey, value) -> calls.add(valueKey.name + "=" + value);
        // Kinds 0 and 1 both end in the same target call with the key and the value.
        new ValueCallbackConsumer(key, 4, 0).accept(target);
        new ValueCallbackConsumer(key, 9, 1).accept(target);
        assertEquals(List.of("mode=4", "mode=9"), calls);
    }
}
