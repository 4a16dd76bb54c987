// Media3 RTSP: the header multimap inside RtspHeaders, handed on to Guava (small working replacement).
package unnamed;

import com.google.common.collect.ListMultimap;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Header names in order, each with its values.
 */
public class MultiValueMap {
    public final ListMultimap<String, String> map;
    public final Map<String, Collection<String>> entries;

    public MultiValueMap(ListMultimap<String, String> map) {
        this.map = map;
        this.entries = map.asMap();
    }

    public List<String> getAll(String name) {
        return map.get(name);
    }
}
