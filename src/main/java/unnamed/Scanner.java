package unnamed;

/**
 * Scans on its own worker thread.
 */
public final class Scanner {
    public final Thread worker;

    public Scanner(Thread worker) {
        this.worker = worker;
    }
}
