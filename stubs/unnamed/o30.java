// Stands for kotlinx-coroutines' completed state (R8 name o30): small working replacement.
package unnamed;

/**
 * State of a job that completed exceptionally; a is the exception it failed with.
 */
public final class o30 {
    public final Throwable a;

    public o30(Throwable a) {
        this.a = a;
    }
}
