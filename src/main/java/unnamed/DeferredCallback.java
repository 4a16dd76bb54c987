/*
 * A Runnable that, once holder.index is above 0, gives helper onCreate with the Bundle stored
 * under ConnectionlessLifecycleHelper in holder's saved state; otherwise it does nothing.
 */
package unnamed;

import android.os.Bundle;

/**
 * Kind 6 brings a helper added after its holder was created up to date: once the holder
 * (ProviderHolder kind 16) has run onCreate, the helper gets onCreate with its part of the saved
 * state.
 */
public class DeferredCallback implements Runnable {
    public final int kind;
    public final ProviderHolder holder;
    public final LifecycleHelper helper;
    public final boolean flag;

    public DeferredCallback(int kind, ProviderHolder holder, LifecycleHelper helper, boolean flag) {
        this.kind = kind;
        this.holder = holder;
        this.helper = helper;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (holder.index > 0) {
            // With no saved state, helper still gets onCreate, with null.
            Bundle saved = (Bundle) holder.state;
            helper.onCreate(saved == null ? null : saved.getBundle("ConnectionlessLifecycleHelper"));
        }
    }
}
