/*
 * Holds the Context and Flutter renderer that are shared with the proxy API objects it creates. It
 * also offers helpers that derive a display, a lifecycle owner and main-thread execution from that
 * Context. Every create method returns a new instance of one of four registrar API classes and
 * passes this holder to it. Because the context can be replaced, each helper checks at call time
 * whether it is an Activity or a LifecycleSource.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.WindowManager;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

public final class PlatformContextHolder extends ProxyApiRegistrarBase {

  public final FlutterRenderer renderer;

  public final MutableFlag options;

  /**
   * This field is mutable, so the Activity checks below see whatever context is set when they are
   * called.
   */
  public Context context;

  public LifecycleBinding lifecycle;
  public HostBinding host;

  public PlatformContextHolder(BinaryMessenger messenger, Context context, FlutterRenderer renderer) {
    super(messenger);
    MutableFlag flag = new MutableFlag(1);
    flag.value = false;
    this.options = flag;
    this.context = context;
    this.renderer = renderer;
  }

  @Override
  public final RegistrarProxyApi createSessionApi() {
    return new RegistrarProxyApi(this);
  }

  @Override
  public final RegistrarHostApi createControlApi() {
    return new RegistrarHostApi(this);
  }

  @Override
  public final RegistrarFlutterApi createOutputApi() {
    return new RegistrarFlutterApi(this);
  }

  @Override
  public final RegistrarBridgeApi createFocusApi() {
    return new RegistrarBridgeApi(this);
  }

  public final Display getDisplay() {
    Context context2 = this.context;
    // A context that is not an Activity, or an Activity that has been destroyed, yields no
    // display.
    if (!(context2 instanceof Activity)) {
      context2 = null;
    }
    Activity activity = (Activity) context2;
    if (activity == null || activity.isDestroyed()) {
      return null;
    }
    // API level 30 (R) and later ask the Activity directly; older levels use the window manager's
    // default display.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      return activity.getDisplay();
    }
    Object systemService = activity.getSystemService(Context.WINDOW_SERVICE);
    return ((WindowManager) systemService).getDefaultDisplay();
  }

  public final LifecycleSource getLifecycleOwner() {
    Context context2 = this.context;
    // A context that is itself a LifecycleSource is returned as is; otherwise an Activity is
    // wrapped in a new ActivityLifecycleSource on each call, and any other context gives null.
    if (!(context2 instanceof LifecycleSource)) {
      context2 = null;
    }
    LifecycleSource owner = (LifecycleSource) context2;
    if (owner != null) {
      return owner;
    }
    if (!(this.context instanceof Activity)) {
      return null;
    }
    Context context3 = this.context;
    return new ActivityLifecycleSource((Activity) context3);
  }

  @Override
  public final RegistrarProxyApi createInfoApi() {
    return new RegistrarProxyApi(this);
  }

  @Override
  public final RegistrarFlutterApi createRecordingApi() {
    return new RegistrarFlutterApi(this);
  }

  @Override
  public final RegistrarBridgeApi createMeteringApi() {
    return new RegistrarBridgeApi(this);
  }

  @Override
  public final RegistrarHostApi createCaptureApi() {
    return new RegistrarHostApi(this);
  }

  @Override
  public final RegistrarFlutterApi createOrientationApi() {
    return new RegistrarFlutterApi(this);
  }

  @Override
  public final RegistrarProxyApi createSelectorApi() {
    return new RegistrarProxyApi(this);
  }

  @Override
  public final RegistrarFlutterApi createPermissionApi() {
    return new RegistrarFlutterApi(this);
  }

  @Override
  public final RegistrarHostApi createAnalysisApi() {
    return new RegistrarHostApi(this);
  }

  @Override
  public final RegistrarProxyApi createStateApi() {
    return new RegistrarProxyApi(this);
  }

  @Override
  public final RegistrarFlutterApi createRecorderApi() {
    return new RegistrarFlutterApi(this);
  }

  @Override
  public final RegistrarHostApi createPreviewApi() {
    return new RegistrarHostApi(this);
  }

  public final void runOnMainThread(MainThreadTask action) {
    Context context2 = this.context;
    // An Activity runs the task through runOnUiThread, which runs it at once when already on the
    // UI thread; any other context posts it to the main looper.
    if (context2 instanceof Activity) {
      ((Activity) context2).runOnUiThread(action);
    } else {
      new Handler(Looper.getMainLooper()).post(action);
    }
  }
}
