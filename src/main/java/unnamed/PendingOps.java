/*
 * An ordered queue of operations plus a volatile failure marker that every thread can read.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Operations waiting to run in order; once failure is set they wait for good.
 */
public final class PendingOps {
    public final ArrayList queue = new ArrayList();
    public volatile Object failure;
}
