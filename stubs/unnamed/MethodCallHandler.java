// Flutter embedding: handles calls on a method channel (stand-in for MethodCallHandler). Part of
// the plain stand-in for the Flutter host.
package unnamed;

public interface MethodCallHandler {
    void onMethodCall(MethodCall call, Result result);
}
