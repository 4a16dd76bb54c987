// Flutter embedding: an incoming method call (stand-in for MethodCall). Part of the plain stand-in
// for the Flutter host.
package unnamed;

public class MethodCall extends Arguments {
    public MethodCall(String method, Object arguments) {
        super(method, arguments);
    }
}
