// Contacts plug-in label decoding (stand-in for its Text decoder): a small working replacement that
// reads {type, custom} from a map.
package unnamed;

import java.util.Map;

public final class TextMapper {
    private TextMapper() {
    }

    public static Text toText(Map map) {
        Object type = map.get("type");
        Object custom = map.get("custom");
        return new Text(type instanceof String ? (String) type : null, custom instanceof String ? (String) custom : null);
    }
}
