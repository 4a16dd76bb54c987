/*
 * Five recorder lifecycle states, declared from IDLE through RELEASED.
 */
package unnamed;

public enum RecorderState {
    IDLE,
    CONFIGURED,
    STARTED,
    STOPPED,
    RELEASED
}
