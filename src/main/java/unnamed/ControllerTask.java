/*
 * Runnable that performs one of three actions on a ControllerHost, chosen by kind: marking it
 * ready, refreshing it, or notifying its callback.
 */
package unnamed;

public final class ControllerTask implements Runnable {

  public final int kind;

  public final ControllerHost controller;

  public ControllerTask(ControllerHost controller, int kind) {
    this.kind = kind;
    this.controller = controller;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        this.controller.ready = true;
        return;
      case 1:
        this.controller.refresh();
        return;
      default:
        // The update callback is skipped once the controller has been released.
        if (!this.controller.released) {
          this.controller.callback.onUpdate(this.controller);
        }
        return;
    }
  }
}
