/*
 * One abstract no-argument method, so a lambda can implement it.
 */
package unnamed;

/**
 * Makes or hands out one object each time get() is called.
 */
public interface InstanceProvider {
    Object get();
}
