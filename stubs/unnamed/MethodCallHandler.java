// Flutter embedding: handles calls on a method channel (stand-in for MethodCallHandler). Part of
// the plain stand-in for the Flutter host. The plug-ins override one form or the other; each form
// hands on to the other, and the channel calls the MethodCall form.
package unnamed;

public interface MethodCallHandler {
    default void onMethodCall(Arguments arguments, Result2 result) {
        onMethodCall((MethodCall) arguments, (Result) result);
    }

    default void onMethodCall(MethodCall call, Result result) {
        onMethodCall((Arguments) call, (Result2) result);
    }
}
