// Media3 data-source factory for multi-lane sources (stand-in): part of the plain stand-in for the
// player.
package unnamed;

public final class ConfiguredSourceFactory extends FileSourceFactory {
    public ConfiguredSourceFactory(SourceOptions options) {
        super(options);
    }
}
