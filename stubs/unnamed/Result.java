// Flutter embedding: the reply to a method call (stand-in for MethodChannel.Result). Part of the
// plain stand-in for the Flutter host.
package unnamed;

public interface Result {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
