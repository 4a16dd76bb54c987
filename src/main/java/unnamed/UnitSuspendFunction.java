/*
 * Stateless singleton SuspendHandler whose invoke returns Unit.INSTANCE directly, never touching
 * the value or the continuation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UnitSuspendFunction implements SuspendHandler {
	public static final UnitSuspendFunction INSTANCE = new UnitSuspendFunction();

	// Ignores the value and completes immediately.
	@Override
	public final Object invoke(Object value, Continuation continuation) {
		return Unit.INSTANCE;
	}
}
