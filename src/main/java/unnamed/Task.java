/*
 * Plain job interface whose run result is the computed value.
 */
package unnamed;

/**
 * A job that computes one value; it may throw.
 */
public interface Task {
    Object run();
}
