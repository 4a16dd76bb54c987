// Flutter embedding: the reply to a method call (stand-in for MethodChannel.Result). Part of the
// plain stand-in for the Flutter host. It also holds kotlin.Result's two helpers that Java cannot
// name (a value or a kotlin Result.Failure), handed on to kotlin-stdlib.
package unnamed;

public interface Result {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();

    static Object constructor_impl(Object value) {
        return value;
    }

    static Throwable exceptionOrNull_impl(Object value) {
        return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null;
    }
}
