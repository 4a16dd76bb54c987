/*
 * Lets Java lambdas stand in where Kotlin expects a function of three arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * A three-argument Kotlin function.
 */
public interface TriFunction extends Function3 {
    @Override
    Object invoke(Object first, Object second, Object third);
}
