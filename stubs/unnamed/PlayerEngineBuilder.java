// Media3 ExoPlayer.Builder (stand-in): part of the plain stand-in for the player; it builds once.
package unnamed;

import android.content.Context;

public final class PlayerEngineBuilder {
    public final Context context;
    /** The SourceFactory the player opens its sources with. */
    public Object sourceFactory;
    public boolean built;
    /** Where the defaults come from: the builder's context. */
    public Object defaultsSource;

    public PlayerEngineBuilder(Context context) {
        this.context = context;
        this.defaultsSource = context;
    }
}
