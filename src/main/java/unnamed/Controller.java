/*
 * Holds a ready flag beside the abstract refresh that each controller implements.
 */
package unnamed;

/**
 * A view's controller; refresh redraws it once it is ready.
 */
public abstract class Controller {
    public boolean ready;

    public abstract void refresh();
}
