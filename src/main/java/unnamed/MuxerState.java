/*
 * Declaration order is the lifecycle order, so ordinals rise as the writer advances.
 */
package unnamed;

/**
 * States of the in-app MP4 writer wrapper, in the order they are reached.
 */
public enum MuxerState {
    CONFIGURED, STARTED, STOPPED, RELEASED
}
