// Flutter embedding: the method call as the speech plug-in names it. Part of the plain stand-in
// for the Flutter host.
package unnamed;

public class MethodCall extends Arguments {
    public MethodCall(String method, Object arguments) {
        super(method, arguments);
    }
}
