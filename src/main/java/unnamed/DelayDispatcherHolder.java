/*
 * Chooses a DelayDispatcher once, at class load, from a system property.
 */
package unnamed;

public abstract class DelayDispatcherHolder {

    public static final DelayDispatcher DISPATCHER;

    static {
        int mainDelay;
        String delayProperty;
        int level = PropertyDefaults.LEVEL;

        try {
            delayProperty = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException th) {
            delayProperty = null;
        }

        if (delayProperty != null) {
            // Only a value that parseBoolean accepts as true selects the main dispatcher; an
            // absent property or any other text keeps DefaultEventLoop.
            mainDelay = Boolean.parseBoolean(delayProperty) ? 1 : 0;
        } else {
            mainDelay = 0;
        }

        if (mainDelay == 0) {
            DISPATCHER = DefaultEventLoop.INSTANCE;
        } else {
            SharedDispatcher sharedDispatcher = DispatcherDefaults.DEFAULT;
            MainDispatcher main = MainDispatcherLoader.DISPATCHER;
            MainDispatcher immediate = main != null ? main.immediate : null;
            // Falls back to DefaultEventLoop when no main dispatcher was loaded.
            DISPATCHER = main != null ? main : DefaultEventLoop.INSTANCE;
        }
    }
}
