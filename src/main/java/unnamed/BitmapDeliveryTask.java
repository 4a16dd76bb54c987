/*
 * Runnable that hands a bitmap and a callback to a target's deliver method when run, and carries a
 * kind code fixed at construction.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapDeliveryTask implements Runnable {

  public final int kind;
  public final Bitmap bitmap;

  public final BitmapTarget target;
  public final BitmapCallback callback;

  public BitmapDeliveryTask(BitmapTarget target, Bitmap bitmap, BitmapCallback callback, int kind) {
    this.kind = kind;
    this.target = target;
    this.bitmap = bitmap;
    this.callback = callback;
  }

  @Override
  public final void run() {
    // Both branches make the same deliver call, so the kind value does not change the outcome.
    switch (this.kind) {
      case 0:
        this.target.deliver(this.bitmap, this.callback);
        return;
      default:
        this.target.deliver(this.bitmap, this.callback);
        return;
    }
  }
}
