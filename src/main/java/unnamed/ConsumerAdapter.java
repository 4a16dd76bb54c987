/*
 * Writes one value into a WriterContext, and the kind code fixed at construction chooses whether
 * that value is written as a string or as a boolean.
 */
package unnamed;

import java.io.IOException;

public final class ConsumerAdapter implements ValueWriter {
    public final int kind;

    public ConsumerAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value, Object context) throws IOException {
        // Kind 0 casts the value to String and adds it as a string; any other kind, such as 1 or
        // -3, casts it to Boolean, so a mismatched value fails with ClassCastException.
        switch (this.kind) {
            case 0:
                ((WriterContext) context).addString((String) value);
                return;
            default:
                ((WriterContext) context).addBoolean((Boolean) value);
                return;
        }
    }
}
