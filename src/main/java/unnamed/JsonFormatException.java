/*
 * Passes only the cause up, so the message is the cause's toString, as with Throwable(cause).
 */
package unnamed;

import com.google.gson.JsonParseException;

/** JSON text that does not hold the expected value; Gson's JsonSyntaxException is final. */
public final class JsonFormatException extends JsonParseException {
    public JsonFormatException(Throwable cause) {
        super(cause);
    }
}
