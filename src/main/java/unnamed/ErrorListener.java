/*
 * Callback reporting either completion or a failure with an integer code.
 */
package unnamed;

public interface ErrorListener {
    void onComplete();

    void onError(int code);
}
