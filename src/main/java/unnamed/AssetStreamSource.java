/*
 * Streams one bundled Android asset as a byte source. open turns the URI path into an asset path,
 * skips to the requested position and sets the byte budget. read serves bytes and counts that
 * budget down, where -1 means the length is unknown. close releases the stream and reports the end
 * of the transfer once per successful open. I/O failures become AssetReadException with a numeric
 * code, and open rethrows everything through sneakyThrow so checked exceptions leave it
 * undeclared.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class AssetStreamSource extends StreamSourceBase {
    public final AssetManager assets;
    public long bytesRemaining;
    public boolean opened;
    public InputStream stream;
    public Uri uri;

    public AssetStreamSource(Context context) {
        super(false);
        this.assets = context.getAssets();
    }

    @Override
    public final long open(DataSpec spec) {
        try {
            try {
                Uri uri = spec.uri;
                long position = spec.position;
                this.uri = uri;
                String path = uri.getPath();
                // Throws NullPointerException when the URI has no path.
                path.getClass();
                // The prefix is 15 characters long, so "/android_asset/a/b.mp3" becomes "a/b.mp3";
                // any other leading slash is dropped instead.
                if (path.startsWith("/android_asset/")) {
                    path = path.substring(15);
                } else if (path.startsWith("/")) {
                    path = path.substring(1);
                }
                prepareOpen();
                InputStream open = this.assets.open(path, AssetManager.ACCESS_RANDOM);
                this.stream = open;
                // skip can move less than asked when the position lies past the end of the asset,
                // and that short skip is treated as a failed open.
                if (open.skip(position) < position) {
                    throw new AssetReadException(null, 2008);
                }
                long length = spec.length;
                // An explicit length of -1 falls back to available(), and an answer of
                // Integer.MAX_VALUE is also taken as unknown and stored as -1.
                if (length != -1) {
                    this.bytesRemaining = length;
                } else {
                    long available = this.stream.available();
                    this.bytesRemaining = available;
                    if (available == Integer.MAX_VALUE) {
                        this.bytesRemaining = -1L;
                    }
                }
                // Set only after setup succeeds, so close reports transferEnded only for a stream
                // that actually started.
                this.opened = true;
                transferStarted(spec);
                return this.bytesRemaining;
            } catch (AssetReadException e) {
                throw e;
            } catch (IOException e) {
                // A missing asset gets code 2005, while any other I/O error gets 2000.
                throw new AssetReadException(e, e instanceof FileNotFoundException ? 2005 : 2000);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int readLength) throws AssetReadException {
        // A zero-length request returns 0 even when the data is exhausted.
        if (readLength == 0) {
            return 0;
        }
        long remaining = this.bytesRemaining;
        if (remaining == 0) {
            return -1;
        }
        try {
            if (remaining != -1) {
                // Clamps the request to what is left: with 100 bytes remaining and 4096 asked, at
                // most 100 are read, so the cast cannot overflow.
                readLength = (int) Math.min(remaining, readLength);
            }
            String tag = Tags.tag;
            int read = this.stream.read(buffer, offset, readLength);
            if (read == -1) {
                return -1;
            }
            long left = this.bytesRemaining;
            // An unknown length stays at -1 rather than being counted down.
            if (left != -1) {
                this.bytesRemaining = left - read;
            }
            bytesTransferred(read);
            return read;
        } catch (IOException e) {
            throw new AssetReadException(e, 2000);
        }
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final void close() throws AssetReadException {
        // Cleared first so getUri returns null even if closing the stream fails.
        this.uri = null;
        try {
            InputStream inputStream = this.stream;
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            throw new AssetReadException(e, 2000);
        } finally {
            // Runs even when close throws, so the stream is dropped and transferEnded fires at
            // most once per open.
            this.stream = null;
            if (this.opened) {
                this.opened = false;
                transferEnded();
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
