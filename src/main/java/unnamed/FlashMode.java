/*
 * An enum of four flash modes with one shared converter instance.
 */
package unnamed;

public enum FlashMode {
    UNSPECIFIED,
    OFF,
    ON,
    PREVIEW;

    public static final FlashModeConverter CONVERTER = new FlashModeConverter();
}
