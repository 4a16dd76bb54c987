// Media3 ExoPlayer.Builder (stand-in): part of the plain stand-in for the player; it builds once.
package unnamed;

import android.content.Context;

public final class PlayerEngineBuilder {
    public final Context context;
    /** The factory the player opens its sources with. */
    public SourceFactory sourceFactory;
    public boolean built;
    /** Where the defaults come from: the builder's context. */
    public Object defaultsSource;

    public PlayerEngineBuilder(Context context) {
        this.context = context;
        this.defaultsSource = context;
    }
}
