package unnamed;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

/**
 * A component that reads data from a URI.
 */
public interface StreamDataSource extends ByteReader {
  /**
   * Returns the response headers from the open connection.
   *
   * <p>Empty unless overridden.
   */
  default Map getResponseHeaders() {
    // This is the shared, immutable empty map, so callers must not put into it. Sources that have
    // headers override this method.
    return Collections.EMPTY_MAP;
  }

  /** Returns the URI of this source. */
  Uri getUri();

  /**
   * Adds a {@link TransferObserver} listener to listen to this {@code StreamDataSource}.
   *
   * @param transferListener The listener to be added.
   */
  void addTransferListener(TransferObserver transferListener);

  /**
   * Opens the source to read the specified data.
   *
   * @param dataSpec Defines the data to be read.
   * @return The length reported by the source.
   */
  long open(DataSpec dataSpec) throws UnsupportedEncodingException, SourceOpenException, MediaParseException;

  /**
   * Closes the source.
   */
  void close() throws SourceCloseException, StreamCloseException, ChannelCloseException, ConnectionCloseException,
      HandleCloseException;
}
