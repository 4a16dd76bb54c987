package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Meta data of a request: its named values, in the order they were put.
 */
public final class RequestMetadata {
    public final Map<String, Object> values = new LinkedHashMap<>();
}
