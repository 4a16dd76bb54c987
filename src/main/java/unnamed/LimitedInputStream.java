/*
 * Caps how many bytes can be read or skipped through the wrapped stream at 1048577 in total. Each
 * read and skip subtracts from a shared remaining count, and once that count reaches zero the
 * stream reports end of data. mark saves the count together with the wrapped stream's mark, and
 * reset restores both, so bytes read after a mark are returned to the budget.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
    public long markedRemaining;
    public long remaining;

    public LimitedInputStream(InputStream inputStream) {
        super(inputStream);
        // Budget of bytes still allowed; a markedRemaining of -1 means no mark was taken, which
        // reset rejects.
        this.remaining = 1048577L;
        this.markedRemaining = -1L;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int available() throws IOException {
        // The wrapped stream's int count bounds the minimum, so the cast cannot overflow.
        return (int) Math.min(this.in.available(), this.remaining);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized void mark(int readlimit) {
        this.in.mark(readlimit);
        this.markedRemaining = this.remaining;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read() throws IOException {
        if (this.remaining == 0) {
            return -1;
        }
        int value = this.in.read();
        if (value != -1) {
            this.remaining--;
        }
        return value;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized void reset() throws IOException {
        if (!this.in.markSupported()) {
            throw new IOException("Mark not supported");
        }
        if (this.markedRemaining == -1) {
            throw new IOException("Mark not set");
        }
        this.in.reset();
        this.remaining = this.markedRemaining;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final long skip(long n) throws IOException {
        // Skipping is capped by the budget too, and only bytes actually skipped are charged.
        long skipped = this.in.skip(Math.min(n, this.remaining));
        this.remaining -= skipped;
        return skipped;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] b, int off, int len) throws IOException {
        long left = this.remaining;
        if (left == 0) {
            return -1;
        }
        // The request is shortened to the budget: with 10 bytes left and len 4096, at most 10 are
        // read, and the next call returns -1 without touching the wrapped stream.
        int read = this.in.read(b, off, (int) Math.min(len, left));
        if (read != -1) {
            this.remaining -= read;
        }
        return read;
    }
}
