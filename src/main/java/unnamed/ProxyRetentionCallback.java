/*
 * Acts either as a success callback or as a listener action. As a success callback it stores the
 * enabled flag under proxy_retention in the preferences of a Context target. As a listener action
 * it reports the flag to a StateListener, and kind chooses between the enabled, active and visible
 * events.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class ProxyRetentionCallback implements SuccessCallback, ListenerAction {

  public final int kind;

  public final boolean enabled;

  public final Object target;

  public ProxyRetentionCallback(Object target, boolean enabled, int kind) {
    this.kind = kind;
    this.target = target;
    this.enabled = enabled;
  }

  @Override
  public void onSuccess(Object obj) {
    Context context = (Context) this.target;
    // The success value is cast to Void and then not used.
    Void ignored = (Void) obj;
    SharedPreferences.Editor edit = PreferenceStore.get(context).edit();
    edit.putBoolean("proxy_retention", this.enabled);
    edit.apply();
  }

  @Override
  public void invoke(Object listener) {
    switch (this.kind) {
      case 0:
        ((StateListener) listener).onEnabledChanged((EventSource) this.target, this.enabled);
        return;
      case 1:
        ((StateListener) listener).onActiveChanged((EventSource) this.target, this.enabled);
        return;
      default:
        ((StateListener) listener).onVisibleChanged((EventSource) this.target, this.enabled);
        return;
    }
  }
}
