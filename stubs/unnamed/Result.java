// Flutter embedding: the reply to a method call (stand-in for MethodChannel.Result). Part of the
// plain stand-in for the Flutter host.
package unnamed;

public interface Result {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();

    /** kotlin.Result's constructor-impl, which Java cannot name: the value itself. */
    static Object constructor_impl(Object value) {
        return value;
    }

    /** kotlin.Result's exceptionOrNull-impl: the exception a Result.Failure carries, else null. */
    static Throwable exceptionOrNull_impl(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
