/*
 * Tests how an await continuation gets its cancellation cause, how a child's failure reaches its
 * job, how a controller step resumes after suspending, and which delay dispatcher is chosen. Sink
 * keeps whatever a continuation is resumed with, and failure unwraps the exception from a
 * Result.Failure, so a test can read what a suspended call finally received.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.junit.Test;

public class CoroutineJobTest {
    static final class Sink implements Continuation<Object> {
        Object result;

        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        public void resumeWith(Object result) {
            this.result = result;
        }
    }

    static Throwable failure(Object result) {
        return ((Result.Failure) result).exception;
    }

    @Test
    public void awaitIsCancelledWithTheAwaitedJobsRootCause() {
        JobSupport awaited = new JobSupport();
        JobSupport parent = new JobSupport();
        Sink sink = new Sink();
        AwaitContinuation await = new AwaitContinuation(sink, awaited);
        // Nothing has completed yet, so the await has no value and reports the suspension marker.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), await.getResult());
        parent.attach(new ContinuationCancelHandler(await));
        awaited.cancel(new IOException("disk"));
        // The parent is cancelled without a cause, yet the sink, reached through the handler
        // attached to the parent, fails with the awaited job's own "disk" exception.
        parent.cancel(null);
        assertEquals("disk", failure(sink.result).getMessage());
    }

    @Test
    public void awaitCauseFallsBackToFailureStateThenParent() {
        JobSupport awaited = new JobSupport();
        JobSupport parent = new JobSupport();
        parent.cancel(new IllegalStateException("parent"));
        AwaitContinuation await = new AwaitContinuation(new Sink(), awaited);
        // While the awaited job is still active, the cause is a CancellationException wrapping the
        // parent's failure; once the awaited job has failed, its own exception comes back
        // unwrapped.
        assertEquals("parent", ((CancellationException) await.getContinuationCancellationCause(parent)).getCause().getMessage());
        awaited.completeExceptionally(new IOException("failed"));
        assertEquals("failed", await.getContinuationCancellationCause(parent).getMessage());
    }

    @Test
    public void childFailureCancelsTheJobButChildCancellationDoesNot() {
        JobSupport job = new JobSupport();
        ContinuationCancelHandler handler = new ContinuationCancelHandler(new AwaitContinuation(new Sink(), new JobSupport()));
        job.attach(handler);
        // A plain CancellationException is accepted and leaves state null; any other exception
        // moves the job into Finishing with that exception as its root cause.
        assertTrue(handler.childCancelled(new CancellationException()));
        assertNull(job.state);
        handler.childCancelled(new IOException("child"));
        assertEquals("child", ((Finishing) job.state).getRootCause().getMessage());
    }

    @Test
    public void ownerStepResumesWithTheResultAfterSuspending() {
        Continuation[] parked = new Continuation[1];
        ControllerStep step = new ControllerStep((value, continuation) -> {
            parked[0] = continuation;
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }, "in");
        Sink sink = new Sink();
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), step.resume(null, sink));
        // The step body parked its continuation and returned the suspension marker; resuming it
        // later passes "out" on to the outer sink.
        parked[0].resumeWith("out");
        assertEquals("out", sink.result);
    }

    @Test
    public void delaysRunOnTheDefaultLoopUnlessMainDelayIsAsked() throws Exception {
        assertSame(DefaultEventLoop.INSTANCE, DelayDispatcherHolder.DISPATCHER);
        CountDownLatch fired = new CountDownLatch(1);
        Thread[] ranOn = new Thread[1];
        DelayDispatcherHolder.DISPATCHER.invokeOnTimeout(20, () -> {
            ranOn[0] = Thread.currentThread();
            fired.countDown();
        }, EmptyCoroutineContext.INSTANCE);
        assertTrue(fired.await(5, TimeUnit.SECONDS));
        // The block runs on the loop's own thread.
        assertSame(DefaultEventLoop.INSTANCE.thread, ranOn[0]);
        // With the main delay asked for but no main looper, the default loop is used too.
        URL classes = DelayDispatcherHolder.class.getProtectionDomain().getCodeSource().getLocation();
        // Classes of this package are defined again by this loader, so the holder's static
        // initializer runs anew; findLoadedClass keeps a class from being defined twice, and all
        // other names go to the parent loader.
        ClassLoader fresh = new URLClassLoader(new URL[] {classes}, getClass().getClassLoader()) {
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                Class<?> loaded = findLoadedClass(name);
                return loaded != null ? loaded : name.startsWith("unnamed.") ? findClass(name) : super.loadClass(name, resolve);
            }
        };
        // Set only around the holder's initialization, so the property cannot leak into other
        // tests.
        System.setProperty("kotlinx.coroutines.main.delay", "true");
        Object dispatcher = Class.forName("unnamed.DelayDispatcherHolder", true, fresh).getField("DISPATCHER").get(null);
        System.clearProperty("kotlinx.coroutines.main.delay");
        assertEquals("unnamed.ThreadContext", dispatcher.getClass().getName());
    }
}
