// Media3: MediaClock (small working replacement): a playback position and its speed.
package unnamed;

public interface PositionClock {
    long getPosition();

    SpeedParameters getPlaybackParameters();

    void setPlaybackParameters(SpeedParameters parameters);
}
