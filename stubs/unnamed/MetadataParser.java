// Contacts plug-in metadata decoding (stand-in for its decoder): a small working replacement that
// reads {value} from a map.
package unnamed;

import java.util.Map;

public final class MetadataParser {
    private MetadataParser() {
    }

    public static Metadata parse(Map map) {
        return new Metadata(map.get("value"));
    }
}
