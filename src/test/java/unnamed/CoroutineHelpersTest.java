/*
 * Checks several small helpers in isolation: a select receive that turns a value or a close marker
 * into a result or an exception, an error handler that passes an undelivered element to its
 * listener, a scoped provider that memoizes and rejects nested creation, a compare-and-set retry
 * on a raw field offset, and a task that waits for a suspended pipeline to finish. No state is
 * shared between the tests.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.channels.ClosedReceiveChannelException;
import org.junit.Test;
import sun.misc.Unsafe;

public class CoroutineHelpersTest {
    @Test
    public void selectReceiveGivesTheValueOrThrowsTheCloseCause() {
        ResultSelectReceiveFunction receive = ResultSelectReceiveFunction.INSTANCE;
        ChannelCore closed = new ChannelCore(1, null);
        assertEquals("v", receive.invoke(closed, null, "v"));
        closed.close(null);
        // Closed with no cause, the close marker surfaces as ClosedReceiveChannelException; closed
        // with a cause, as in the next case, that cause itself is thrown.
        assertThrows(ClosedReceiveChannelException.class, () -> receive.invoke(closed, null, ChannelSymbols.CLOSED));
        ChannelCore failed = new ChannelCore(1, null);
        failed.close(new IOException("gone"));
        assertThrows(IOException.class, () -> receive.invoke(failed, null, ChannelSymbols.CLOSED));
    }

    @Test
    public void errorHandlerHandsTheUndeliveredElementToTheListener() {
        List<Object> undelivered = new ArrayList<>();
        ExportHolder holder = new ExportHolder(1, value -> undelivered.add(value) ? Unit.INSTANCE : null);
        ErrorHandler handler = new ErrorHandler(3, holder, ExportHolder.class, "onCancellation", "", 0, 0);
        assertSame(Unit.INSTANCE, handler.invoke(new IOException(), "element", (ContinuationHandle) () -> EmptyCoroutineContext.INSTANCE));
        assertEquals(List.of("element"), undelivered);
    }

    @Test
    public void scopedProviderCreatesOnceAndCatchesCircularCreation() {
        int[] made = new int[1];
        Provider scoped = ScopedProvider.wrap(() -> ++made[0]);
        // The second get also gives 1, so the lambda ran only once.
        assertEquals(1, scoped.get());
        assertEquals(1, scoped.get());
        assertSame(scoped, ScopedProvider.wrap(scoped));
        Provider[] self = new Provider[1];
        // made[0] is already 1 here, so the first creation takes the branch and calls get while it
        // is still creating; the nested call sees 2 and returns, and the whole get must end in
        // IllegalStateException.
        self[0] = ScopedProvider.wrap(() -> {
            if (made[0]++ == 1) {
                self[0].get();
            }
            return new Object();
        });
        assertThrows(IllegalStateException.class, self[0]::get);
    }

    @Test
    public void casSwapsOnlyWhileTheExpectedValueIsThere() throws Exception {
        Field field = Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Unsafe unsafe = (Unsafe) field.get(null);
        long offset = unsafe.objectFieldOffset(AtomicHolder.class.getDeclaredField("head"));
        AtomicHolder holder = new AtomicHolder();
        AtomicValue first = new AtomicValue(null, null);
        assertTrue(CasUtil.compareAndSetRetry(unsafe, holder, offset, null, first));
        // head now holds first, not null, so this swap is refused and head is left as it was.
        assertFalse(CasUtil.compareAndSetRetry(unsafe, holder, offset, null, new AtomicValue(null, first)));
        assertSame(first, holder.head);
    }

    @Test
    public void pipelineRunsToItsEndEvenWhenItSuspends() {
        List<String> log = new ArrayList<>();
        new SwitchTask(9, (Pipeline) continuation -> {
            new Thread(() -> {
                log.add("resumed");
                continuation.resumeWith(Unit.INSTANCE);
            }).start();
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }).run();
        assertEquals(List.of("resumed"), log);
    }
}
