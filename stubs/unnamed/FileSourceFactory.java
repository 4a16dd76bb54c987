// Media3 default data-source factory (stand-in for DefaultDataSource.Factory): part of the plain
// stand-in for the player; it opens local files and reads their first byte.
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;

public class FileSourceFactory implements SourceFactory {
    public final SourceOptions options;

    public FileSourceFactory(SourceOptions options) {
        this.options = options;
    }

    @Override
    public void open(String path) throws IOException {
        // Media3 opens an empty file without error; this stub throws on it.
        try (FileInputStream in = new FileInputStream(path)) {
            if (in.read() < 0) {
                throw new IOException("Empty source " + path);
            }
        }
    }
}
