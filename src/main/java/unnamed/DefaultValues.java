/*
 * Exposes the shared DefaultValuesCompanion instance as a constant on the interface.
 */
package unnamed;

public interface DefaultValues {
    DefaultValuesCompanion defaults = DefaultValuesCompanion.INSTANCE;
}
