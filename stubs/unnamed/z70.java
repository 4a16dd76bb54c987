// Kotlin stdlib's createFailure under its shrunk name (z70.h): a small working replacement that
// hands on to kotlin.ResultKt.
package unnamed;

public final class z70 {
    private z70() {
    }

    /** A kotlin Result.Failure holding error. */
    public static Object h(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }
}
