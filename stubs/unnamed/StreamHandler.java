// Flutter embedding: the plug-in side of an event channel (stand-in for EventChannel.StreamHandler,
// onListen reduced to the sink it hands over). Part of the plain stand-in for the Flutter host.
package unnamed;

public interface StreamHandler {
    void setEventSink(EventSink eventSink);

    void onCancel();
}
