/*
 * A callback with no argument and no result, run at a later time.
 */
package unnamed;

/**
 * A call put off until later.
 */
public interface DeferredCall {
    void invoke();
}
