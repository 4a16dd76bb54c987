// A library's tree node (stand-in for the node type that ValueMapper narrows): a small working
// replacement.
package unnamed;

public class Node {
}
