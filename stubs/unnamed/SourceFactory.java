// Media3 data-source factory (stand-in for DataSource.Factory): part of the plain stand-in for
// the player; open reads a source's file or throws.
package unnamed;

import java.io.IOException;

public interface SourceFactory {
    void open(String path) throws IOException;
}
