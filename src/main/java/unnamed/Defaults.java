/*
 * Holds a zero default, and loading the class also reads the registry's settings.
 */
package unnamed;

public abstract class Defaults {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Settings settings = Registry.instance.settings;
    }
}
