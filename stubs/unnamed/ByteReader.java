// Media3: DataReader (small working replacement): reads bytes into a buffer.
package unnamed;

import java.io.IOException;

public interface ByteReader {
    /** Reads up to length bytes into buffer at offset; -1 at the end of the data. */
    int read(byte[] buffer, int offset, int length) throws IOException;
}
