/*
 * Declaration order matches the lifecycle, so ordinals rise as the MediaMuxer wrapper advances.
 */
package unnamed;

/**
 * States of the MediaMuxer wrapper, in the order they are reached.
 */
public enum PlatformMuxerState {
    CONFIGURED, STARTED, STOPPED, RELEASED
}
