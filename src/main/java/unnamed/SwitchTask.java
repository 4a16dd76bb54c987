/*
 * Runnable that picks one of many small actions by its integer type and casts target to the class
 * that action expects. Types 0 to 28 each have a case, and any other value treats the target as a
 * Registry. A type paired with the wrong target object fails with ClassCastException only when run
 * is called.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.os.Build;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SwitchTask implements Runnable {
    public final int type;
    public final Object target;

    /**
     * The third argument is accepted but not stored.
     */
    public SwitchTask(int type, Object target, Object ignored) {
        this.type = type;
        this.target = target;
    }

    /**
     * Always selects type 6, the null check on a session.
     */
    public SwitchTask(SessionHandle target, boolean ignored) {
        this.type = 6;
        this.target = target;
    }

    public SwitchTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((DeferredCall) this.target).invoke();
                break;
            case 1:
                // Under the counter's lock, the count drops unless closed. Reaching exactly 0
                // completes the counter, while going below 0, as from 0 to −1, records an
                // IllegalStateException instead. The nested lock is re-entrant.
                PendingCounter counter = (PendingCounter) this.target;
                synchronized (counter.lock) {
                    if (!counter.closed && (--counter.remaining) <= 0) {
                        if (counter.remaining < 0) {
                            synchronized (counter.lock) {
                                counter.error = new IllegalStateException();
                            }
                        } else {
                            counter.complete();
                        }
                    }
                    // Leaves the whole switch, not just the synchronized block.
                    break;
                }
            case 2:
                NoisyAudioReceiver receiver = (NoisyAudioReceiver) this.target;
                // Sends the player command only when the receiver's settings are enabled.
                if (receiver.settings.enabled) {
                    receiver.owner.player.onCommand(3, false);
                    break;
                }
                break;
            case 3:
                ((ScheduledUpdate) this.target).perform();
                break;
            case 4:
                CollectionUtils.clear(((ItemHolder) this.target).items);
                break;
            case 5:
                AudioCapture audioSource = (AudioCapture) this.target;
                // State index 1 switches the state and stops capture, 2 only logs a warning, and
                // any other index does nothing.
                int state = Ordinals.indexOf(audioSource.state);
                if (state != 1) {
                    if (state == 2) {
                        MediaUtils.warn("AudioSource", "AudioSource is released. Calling stop() is a no-op.");
                        break;
                    }
                } else {
                    audioSource.setState(1);
                    audioSource.stopInternal();
                    break;
                }
                break;
            case 6:
                final SessionHandle session = (SessionHandle) this.target;
                // Only checks the target for null.
                session.getClass();
                break;
            case 7:
                WorkerLoop worker = (WorkerLoop) this.target;
                worker.getClass();
                // Posts the signal only when called on the worker's own thread, and does nothing
                // elsewhere.
                if (Thread.currentThread() == worker.thread) {
                    worker.post(-1, new Signal(20));
                    break;
                }
                break;
            case 8:
                final DecoderState decoderState = (DecoderState) this.target;
                CollectionUtils.clear(decoderState.pending);
                break;
            case 9:
                final Pipeline pipeline = (Pipeline) this.target;
                Equality.execute(new CoroutineTask(pipeline, null, 2));
                break;
            case 10:
                ((Stage) this.target).advance();
                break;
            case 11:
                final CaptureCallbacks callbacks = (CaptureCallbacks) this.target;
                final CaptureRequestState request = (CaptureRequestState) callbacks.callback.value;
                // Nothing happens until the callback holds a request. The tracker is marked
                // started at most once and never after it finished, and checkMainThread runs
                // before the tracker is touched.
                if (request != null) {
                    MediaUtils.debug("ProcessingRequest", "onCaptureStarted: request ID = " + request.requestId);
                    final CaptureTracker tracker = request.tracker;
                    MediaUtils.checkMainThread();
                    if (!tracker.finished && !tracker.started) {
                        tracker.started = true;
                    }
                    break;
                }
                break;
            case 12:
                OneShotRunner oneShot = (OneShotRunner) this.target;
                Runnable runnable = oneShot.pending;
                // Cleared only after a normal return, so if the runnable throws it stays pending
                // and a later run tries it again.
                if (runnable != null) {
                    runnable.run();
                    oneShot.pending = null;
                    break;
                }
                break;
            case 13:
                Scheduler.flush((Scheduler) this.target);
                break;
            case 14:
                Controller controller = ((ViewCallback) this.target).controller;
                controller.ready = true;
                controller.refresh();
                break;
            case 15:
                NetworkMonitor monitor = (NetworkMonitor) this.target;
                NetworkListener listener = monitor.listener;
                ConnectivityManager manager = (ConnectivityManager) monitor.services.manager;
                listener.onNetworkChanged(NetworkStates.fromCapabilities(manager.getNetworkCapabilities(manager.getActiveNetwork())));
                break;
            case 16:
                SingleFileExecutor serial = (SingleFileExecutor) this.target;
                Executor executor = serial.executor;
                ConcurrentLinkedQueue tasks = serial.tasks;
                AtomicBoolean running = serial.running;
                // The flag lets only one runner work at a time, and each run takes a single task.
                // The finally also runs on the break; it drops the flag and schedules a new
                // type-16 task while the queue is non-empty, so the remaining tasks run one per
                // execution.
                if (running.compareAndSet(false, true)) {
                    try {
                        Runnable next = (Runnable) tasks.poll();
                        if (next != null) {
                            next.run();
                        }
                        break;
                    } finally {
                        running.set(false);
                        if (!tasks.isEmpty()) {
                            executor.execute(new SwitchTask(16, serial));
                        }
                    }
                }
                break;
            case 17:
                PendingOps pendingOps = (PendingOps) this.target;
                ArrayList arrayList = pendingOps.queue;
                // Runs queued operations from the head in order, removing each only after it
                // returns. It stops once the queue is empty or a failure is recorded, and an
                // operation that throws stays at the head.
                while (!arrayList.isEmpty() && pendingOps.failure == null) {
                    ((QueuedOp) arrayList.get(0)).action.run();
                    arrayList.remove(0);
                }
                break;
            case 18:
                final EventRelay relay = (EventRelay) this.target;
                // The event goes out before the listeners are released.
                relay.send(relay.currentContext(), 1028, new EventAction(24));
                relay.listeners.release();
                break;
            case 19:
                PlaybackSession playbackSession = (PlaybackSession) this.target;
                // Once 300000 ms (five minutes) have passed, a renderer refresh is requested and
                // the elapsed time restarts from 0.
                if (playbackSession.elapsedMs >= 300000L) {
                    ((FrameRenderer) playbackSession.rendererRef.value).refreshRequested = true;
                    playbackSession.elapsedMs = 0L;
                }
                break;
            case 20:
                ((ResultSink) this.target).complete(null);
                break;
            case 21:
                ((SnapshotCallback) this.target).fail(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
                break;
            case 22:
                ((SessionResource) this.target).close();
                break;
            case 23:
                final Loader loader = (Loader) this.target;
                // Set before settle so that settle sees the cancellation.
                loader.cancelled = true;
                loader.settle();
                break;
            case 24:
                DisplayWatcher watcher = (DisplayWatcher) this.target;
                // The message is sent only when the watcher is enabled, the API level is at least
                // S_V2, the surface exists and is valid, and a player is attached.
                if (watcher.config.enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
                    SurfaceState surface = watcher.surface;
                    if (surface != null && surface.valid) {
                        PlayerCore player = watcher.player;
                        if (player != null) {
                            player.handler.obtainMessage(10, null).send();
                            break;
                        }
                    }
                }
                break;
            case 25:
                ((Scanner) this.target).worker.start();
                break;
            case 26:
                ((Tracker) this.target).update();
                break;
            case 27:
                ((Session) this.target).state.reset();
                break;
            case 28:
                CompletionTask completion = (CompletionTask) this.target;
                // Marked done before finish runs.
                completion.done = true;
                completion.finish();
                break;
            default:
                // A null map does nothing; otherwise each subscription is cancelled in the map's
                // value order.
                AbstractMap map = ((Registry) this.target).entries;
                if (map != null) {
                    for (Subscription subscription : (Collection<Subscription>) map.values()) {
                        subscription.cancel();
                    }
                    break;
                }
                break;
        }
    }
}
