// Flutter embedding: a method call's name and arguments, the base of MethodCall, as the video-engine
// plug-in's jobs hold them. Part of the plain stand-in for the Flutter host; arguments are plain
// Java maps, lists, strings and numbers.
package unnamed;

import java.util.Map;

public class Arguments {
    public final String method;
    public final Object arguments;

    public Arguments(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The value under key when the arguments are a map, else null. */
    public Object argument(String key) {
        // Non-map arguments give null here, while Flutter's MethodCall throws ClassCastException
        // for any that are not a JSONObject.
        return arguments instanceof Map ? ((Map) arguments).get(key) : null;
    }

    public Object get(String key) {
        return argument(key);
    }
}
