/*
 * Reads primitive values from a wrapped stream in a chosen byte order and keeps its own count of
 * consumed bytes in position. Short, unsigned short, int and long are built by hand from single
 * bytes so that little-endian or big-endian order can be applied. Float and double reuse the int
 * and long readers, so they follow the same order. Char and UTF reads go straight to the inner
 * DataInputStream and so stay big-endian. Mark, reset, skipBytes and readLine are not supported;
 * skipFully is how to move forward.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class ByteOrderedDataInputStream extends InputStream implements DataInput {
    /**
     * Scratch space for skipFully, created at 8192 bytes the first time skip() makes no progress
     * and reused afterwards.
     */
    public byte[] buffer;
    public final DataInputStream dataInputStream;
    /**
     * Total byte count when it is known: the array length for the byte[] constructor, the inner
     * stream's length when it is also a ByteOrderedDataInputStream, otherwise -1.
     */
    public int length;
    public ByteOrder mByteOrder;
    public int position;

    public ByteOrderedDataInputStream(InputStream in) {
        this(in, ByteOrder.BIG_ENDIAN);
    }

    public ByteOrderedDataInputStream(InputStream in, ByteOrder byteOrder) {
        // Every read goes through this DataInputStream; position is counted by this class and
        // never read back from the stream.
        this.dataInputStream = new DataInputStream(in);
        // Calls mark on the inner stream directly, because this class's own mark() throws.
        this.dataInputStream.mark(0);
        this.position = 0;
        this.mByteOrder = byteOrder;
        // For example, wrapping a ByteOrderedDataInputStream that was built from a 100-byte array
        // gives length 100 here; any other stream gives -1.
        this.length = in instanceof ByteOrderedDataInputStream ? ((ByteOrderedDataInputStream) in).length : -1;
    }

    public ByteOrderedDataInputStream(byte[] bytes) {
        this(new ByteArrayInputStream(bytes), ByteOrder.BIG_ENDIAN);
        // Replaces the -1 left by the delegated constructor, since the array size is the exact
        // stream length.
        this.length = bytes.length;
    }

    @Override
    public final int available() throws IOException {
        return this.dataInputStream.available();
    }

    @Override
    public final void mark(int readlimit) {
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        this.position++;
        return this.dataInputStream.read();
    }

    @Override
    public final boolean readBoolean() throws IOException {
        this.position++;
        return this.dataInputStream.readBoolean();
    }

    @Override
    public final byte readByte() throws IOException {
        this.position++;
        int ch = this.dataInputStream.read();
        // read() gives -1 at end of stream; turning that into EOFException keeps -1 from being
        // returned as the byte value 0xFF.
        if (ch >= 0) {
            return (byte) ch;
        }
        throw new EOFException();
    }

    @Override
    public final char readChar() throws IOException {
        this.position += 2;
        // DataInputStream.readChar takes the high byte first, so mByteOrder has no effect on
        // chars.
        return this.dataInputStream.readChar();
    }

    @Override
    public final double readDouble() throws IOException {
        // Reads through readLong, so the double's bits follow mByteOrder and position advances by
        // 8.
        return Double.longBitsToDouble(readLong());
    }

    @Override
    public final float readFloat() throws IOException {
        // Reads through readInt, so the float's bits follow mByteOrder and position advances by 4.
        return Float.intBitsToFloat(readInt());
    }

    @Override
    public final void readFully(byte[] buffer) throws IOException {
        this.position += buffer.length;
        // DataInputStream.readFully throws EOFException if the stream ends before the buffer is
        // full.
        this.dataInputStream.readFully(buffer);
    }

    @Override
    public final void readFully(byte[] buffer, int offset, int length) throws IOException {
        this.position += length;
        this.dataInputStream.readFully(buffer, offset, length);
    }

    @Override
    public final int readInt() throws IOException, EOFException {
        this.position += 4;
        InputStream inputStream = this.dataInputStream;
        int ch1 = inputStream.read();
        int ch2 = inputStream.read();
        int ch3 = inputStream.read();
        int ch4 = inputStream.read();
        // Each read() returns 0..255, or -1 at end of stream, so the OR of the four values is
        // negative only if at least one of them hit the end.
        if ((ch1 | ch2 | ch3 | ch4) < 0) {
            throw new EOFException();
        } else if (this.mByteOrder == ByteOrder.LITTLE_ENDIAN) {
            // Example: bytes 0x01 0x02 0x03 0x04 give 0x04030201 here and 0x01020304 in the
            // big-endian branch.
            return ((ch4 << 24) + (ch3 << 16) + (ch2 << 8) + ch1);
        } else {
            if (this.mByteOrder == ByteOrder.BIG_ENDIAN) {
                return ((ch1 << 24) + (ch2 << 16) + (ch3 << 8) + ch4);
            }
            // Any other value of the public mByteOrder field is passed to ErrorReporter.report,
            // and 0 is returned.
            ErrorReporter.report(this.mByteOrder, "Invalid byte order: ");
            return 0;
        }
    }

    @Override
    public final String readLine() {
        Log.d("ExifInterface", "Currently unsupported");
        // Returns null after logging, so text lines cannot be read through this class.
        return null;
    }

    @Override
    public final long readLong() throws IOException {
        this.position += 8;
        InputStream inputStream = this.dataInputStream;
        int ch1 = inputStream.read();
        int ch2 = inputStream.read();
        int ch3 = inputStream.read();
        int ch4 = inputStream.read();
        int ch5 = inputStream.read();
        int ch6 = inputStream.read();
        int ch7 = inputStream.read();
        int ch8 = inputStream.read();
        if ((ch1 | ch2 | ch3 | ch4 | ch5 | ch6 | ch7 | ch8) < 0) {
            throw new EOFException();
        } else if (this.mByteOrder == ByteOrder.LITTLE_ENDIAN) {
            // Each byte is widened to long before it is shifted, because Java masks int shift
            // counts to 5 bits and a shift of 56 on an int would really shift by 24.
            return (((long) ch8) << 56) + (((long) ch7) << 48) + (((long) ch6) << 40) + (((long) ch5) << 32) + (((long) ch4) << 24) + (((long) ch3) << 16) + (((long) ch2) << 8) + ((long) ch1);
        } else {
            if (this.mByteOrder == ByteOrder.BIG_ENDIAN) {
                return (((long) ch1) << 56) + (((long) ch2) << 48) + (((long) ch3) << 40) + (((long) ch4) << 32) + (((long) ch5) << 24) + (((long) ch6) << 16) + (((long) ch7) << 8) + ((long) ch8);
            }
            ErrorReporter.report(this.mByteOrder, "Invalid byte order: ");
            return 0L;
        }
    }

    @Override
    public final short readShort() throws IOException, EOFException {
        this.position += 2;
        InputStream inputStream = this.dataInputStream;
        int ch1 = inputStream.read();
        int ch2 = inputStream.read();
        if ((ch1 | ch2) < 0) {
            throw new EOFException();
        } else if (this.mByteOrder == ByteOrder.LITTLE_ENDIAN) {
            // The cast keeps the sign: bytes 0xFF 0xFF give -1 here, while readUnsignedShort
            // returns 65535 for the same bytes.
            return (short) ((ch2 << 8) + ch1);
        } else {
            if (this.mByteOrder == ByteOrder.BIG_ENDIAN) {
                return (short) ((ch1 << 8) + ch2);
            }
            ErrorReporter.report(this.mByteOrder, "Invalid byte order: ");
            return 0;
        }
    }

    @Override
    public final String readUTF() throws IOException {
        this.position += 2;
        return this.dataInputStream.readUTF();
    }

    @Override
    public final int readUnsignedByte() throws IOException {
        this.position++;
        return this.dataInputStream.readUnsignedByte();
    }

    @Override
    public final int readUnsignedShort() throws IOException, EOFException {
        this.position += 2;
        InputStream inputStream = this.dataInputStream;
        int ch1 = inputStream.read();
        int ch2 = inputStream.read();
        if ((ch1 | ch2) < 0) {
            throw new EOFException();
        } else if (this.mByteOrder == ByteOrder.LITTLE_ENDIAN) {
            // No cast to short, so the result stays in 0..65535.
            return ((ch2 << 8) + ch1);
        } else {
            if (this.mByteOrder == ByteOrder.BIG_ENDIAN) {
                return ((ch1 << 8) + ch2);
            }
            ErrorReporter.report(this.mByteOrder, "Invalid byte order: ");
            return 0;
        }
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }

    @Override
    public final int skipBytes(int requestedByteCount) {
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }

    /**
     * InputStream.skip may skip fewer bytes than asked, or none, so the loop keeps going until
     * exactly bytesToSkip bytes have been passed.
     */
    public final void skipFully(int bytesToSkip) throws IOException {
        int totalBytesSkipped = 0;
        while (totalBytesSkipped < bytesToSkip) {
            int bytesLeftToSkip = bytesToSkip - totalBytesSkipped;
            DataInputStream in = this.dataInputStream;
            int bytesSkipped = (int) in.skip(bytesLeftToSkip);
            if (bytesSkipped <= 0) {
                // skip() made no progress; fall back to reading into a scratch buffer
                if (this.buffer == null) {
                    this.buffer = new byte[8192];
                }
                // Reads at most 8192 bytes per round; skipping 20000 bytes while skip() keeps
                // returning 0 reads 8192, 8192 and then 3616.
                int bytesRead = in.read(this.buffer, 0, Math.min(8192, bytesLeftToSkip));
                if (bytesRead == -1) {
                    throw new EOFException(CrashReporter.format(bytesToSkip, "Reached EOF while skipping ", " bytes."));
                }
                bytesSkipped = bytesRead;
            }
            totalBytesSkipped += bytesSkipped;
        }
        this.position += totalBytesSkipped;
    }

    @Override
    public final int read(byte[] buffer, int offset, int byteCount) throws IOException {
        int read = this.dataInputStream.read(buffer, offset, byteCount);
        this.position += read;
        return read;
    }
}
