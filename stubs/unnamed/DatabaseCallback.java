// sqflite's operation reply (stand-in): a database call's value or its error. Small working
// replacement.
package unnamed;

public interface DatabaseCallback {
    void onSuccess(Object value);

    void onError(Object details, String message);
}
