// A library's tree node with children (stand-in for the container node type): a small working
// replacement.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ContainerNode extends Node {
    public final List<Node> children = new ArrayList<>();
}
