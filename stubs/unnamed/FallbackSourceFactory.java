// Media3 default data-source factory that the builder falls back to (stand-in): part of the plain
// stand-in for the player.
package unnamed;

public final class FallbackSourceFactory extends FileSourceFactory {
    public FallbackSourceFactory(SourceOptions options) {
        super(options);
    }
}
