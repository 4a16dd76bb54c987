/*
 * Two constants; their order gives VIDEO ordinal 0 and IMAGE ordinal 1.
 */
package unnamed;

/**
 * What a clip's path holds: a video, or a photo shown for the clip's duration.
 */
public enum ClipKind {
    VIDEO,
    IMAGE
}
