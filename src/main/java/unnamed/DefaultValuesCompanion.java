/*
 * A stateless singleton; the private constructor leaves INSTANCE as its only object.
 */
package unnamed;

/** Companion object of DefaultValues: one instance, reached through DefaultValues.defaults. */
public final class DefaultValuesCompanion {
    public static final DefaultValuesCompanion INSTANCE = new DefaultValuesCompanion();

    private DefaultValuesCompanion() {
    }
}
