/*
 * Abstract subclass of Equality that only adds a public no-argument constructor.
 */
package unnamed;

public abstract class AbstractCallbackBase extends Equality {
    public AbstractCallbackBase() {
    }
}
