/*
 * Three change kinds, each carrying a lowercase text label.
 */
package unnamed;

public enum ChangeType {
    ADDED("added"),
    UPDATED("updated"),
    REMOVED("removed");
    
    public final String label;

    ChangeType(String label) {
        this.label = label;
    }
}
