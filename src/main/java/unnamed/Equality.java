/*
 * Static helpers that pass null checks, equality, coroutine setup and close handling on to Kotlin
 * and kotlinx, plus two pure functions that turn display rotations into degrees.
 */
package unnamed;

import android.view.Surface;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

/**
 * Null checks and null-safe equality, handed on to Kotlin's Intrinsics.
 */
public class Equality {
    /** Open to subclasses: AbstractCallbackBase extends this class. */
    protected Equality() {
    }

    /** Throws NullPointerException when value is null. */
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** The coroutine context holding both elements (CoroutineContext.plus). */
    public static JobContext plus(Object first, Object second) {
        return new JobContext(JobContext.of(first).plus(JobContext.of(second)));
    }

    /** A new root job (kotlinx Job()). */
    public static Object newJob() {
        return kotlinx.coroutines.JobKt.Job(null);
    }

    /** Runs the suspend block to its end on the calling thread (kotlinx's runBlocking). */
    public static Object execute(Function2 block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /** Surface.ROTATION_0..270 (0 to 3) in degrees; any other value throws. */
    public static int toDegrees(int surfaceRotation) {
        // The Surface constants run from 0 to 3, each step adding 90 degrees.
        switch (surfaceRotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                throw new IllegalArgumentException("Unsupported surface rotation: " + surfaceRotation);
        }
    }

    /** The image rotation for a target rotation and a sensor rotation, in degrees. */
    public static int relativeRotation(int destDegrees, int sensorDegrees, boolean oppositeFacing) {
        // Facing opposite, sensor 90 and target 270 give (90 - 270 + 360) % 360 = 180; the added
        // 360 keeps the result non-negative for inputs in 0..359. Otherwise the angles add: (90 +
        // 270) % 360 = 0.
        return oppositeFacing ? (sensorDegrees - destDegrees + 360) % 360 : (sensorDegrees + destDegrees) % 360;
    }

    /**
     * Goes through EqualityBase, which hands on to Kotlin's closeFinally.
     */
    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        EqualityBase.closeFinally(closeable, cause);
    }
}
