/*
 * ArrayDeque has no locking of its own, so callers that share pending across threads must lock
 * around it.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * A decoder's inputs still waiting to be decoded.
 */
public final class DecoderState {
    public final ArrayDeque<Object> pending = new ArrayDeque<>();
}
