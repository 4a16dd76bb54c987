/*
 * Holds the clocks, scheduler and configuration used to create EventTransport objects, plus a
 * process-wide component through which the runtime is obtained. initialize must run before
 * getInstance, which otherwise reports the runtime as uninitialized. newEventTransport then builds
 * transports that are bound to this runtime and tagged with the destination's name and extras.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;

public final class EventTransportRuntime {
  public final TimeSource uptimeClock;
  public final TimeSource wallClock;
  public final EventScheduler scheduler;
  public final RuntimeConfig config;
  public static volatile RuntimeComponent instance;

  public EventTransportRuntime(
      TimeSource uptimeClock,
      TimeSource wallClock,
      EventScheduler scheduler,
      RuntimeConfig config,
      UploadCoordinator uploader) {
    this.uptimeClock = uptimeClock;
    this.wallClock = wallClock;
    this.scheduler = scheduler;
    this.config = config;
    // Construction also queues a task for the upload coordinator on that coordinator's own
    // executor.
    uploader.executor.execute(new TaskRunnable(9, uploader));
  }

  /**
   * Used to access EventTransportRuntime singleton.
   * Reports an error (throws IllegalStateException) if the singleton object is not initialized.
   *
   * @return EventTransportRuntime singleton object.
   */
  public static EventTransportRuntime getInstance() {
    RuntimeComponent instance = EventTransportRuntime.instance;
    if (instance != null) {
      // The runtime comes from the component's provider rather than being stored in a field
      // directly.
      return (EventTransportRuntime) instance.runtimeProvider.get();
    }
    IllegalStateReporter.reportUninitialized("Not initialized!");
    return null;
  }

  public static void initialize(Context applicationContext) {
    // Double-checked locking: the volatile field lets the unlocked check see a published
    // component, and the second check inside the lock stops two racing callers from both building
    // one.
    if (instance == null) {
      synchronized (EventTransportRuntime.class) {
        if (instance == null) {
          ComponentBuilder builder = new ComponentBuilder(12, false);
          builder.context = applicationContext;
          instance = builder.build();
        }
      }
    }
  }

  /** Creates {@link EventTransport} which can be used to send events to a specific endpoint. */
  public EventTransport newEventTransport(EventDestination transformer) {
    Set encodings =
        transformer instanceof EventDestination
            ? Collections.unmodifiableSet(EventDestination.SUPPORTED_ENCODINGS)
            : Collections.singleton(new PayloadEncoding("proto"));
    EventContextBuilder builder = EventContext.builder();
    builder.backendName = "cct";
    String name = transformer.name;
    // With name "a" and null extras, the extras bytes become the UTF-8 encoding of "1$a\".
    String extras = transformer.extras;
    // Extras are sent as "1$" + name + "\" + extras.
    builder.extras = ("1$" + name + "\\" + (extras == null ? "" : extras)).getBytes(Charset.forName("UTF-8"));
    return new EventTransport(
        encodings,
        builder.build(),
        this);
  }
}
