// Play services' OnSuccessListener (stand-in): told a task's result when it succeeds. Small working
// replacement.
package unnamed;

public interface SuccessCallback {
    void onSuccess(Object result);
}
