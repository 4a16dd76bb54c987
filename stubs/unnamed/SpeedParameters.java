// Media3: PlaybackParameters (small working replacement): the playback speed.
package unnamed;

public final class SpeedParameters {
    public static final SpeedParameters DEFAULT = new SpeedParameters(1f);

    public final float speed;
    /** Media µs played per ms of real time. */
    public final long scaledUsPerMs;

    /**
     * Nothing checks that speed is positive here, while Media3's PlaybackParameters rejects a
     * speed of zero or below.
     */
    public SpeedParameters(float speed) {
        this.speed = speed;
        this.scaledUsPerMs = Math.round(speed * 1000f);
    }
}
