/*
 * Keeps the controller so a view can call back into it.
 */
package unnamed;

/**
 * A view's callback into its controller.
 */
public final class ViewCallback {
    public final Controller controller;

    public ViewCallback(Controller controller) {
        this.controller = controller;
    }
}
