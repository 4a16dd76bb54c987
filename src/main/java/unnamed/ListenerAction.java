/*
 * One abstract method, so callers can pass it as a lambda.
 */
package unnamed;

/** What to tell one listener; run once per listener. */
public interface ListenerAction {
    void invoke(Object listener);
}
