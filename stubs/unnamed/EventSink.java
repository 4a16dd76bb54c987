// Flutter embedding: where a plug-in sends events (stand-in for EventChannel.EventSink). Part of
// the plain stand-in for the Flutter host.
package unnamed;

public interface EventSink {
    void success(Object event);
}
