// AndroidX CameraPipe: graph component factory (plain stand-in for the camera device).
package unnamed;

/**
 * Makes graph session components under the pipe component.
 */
public class ComponentFactory {
    public final GraphComponent component;

    public ComponentFactory(GraphComponent component) {
        this.component = component;
    }
}
