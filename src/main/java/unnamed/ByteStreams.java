/*
 * Reads a stream to its end into one byte array. Data goes into a queue of ever larger chunks, and
 * concatChunks joins them into an array of the exact total length. Input longer than MAX_ARRAY_LEN
 * bytes ends in an OutOfMemoryError.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Objects;

public abstract class ByteStreams {

  public static byte[] toByteArray(InputStream in) throws IOException {
    Objects.requireNonNull(in);

    ArrayDeque<byte[]> bufs = new ArrayDeque<>(BUF_POOL_SIZE);
    // No size hint is known, so start from the smallest buffer.
    int bufSize = Math.min(8192, Math.max(INITIAL_BUF_SIZE, Integer.highestOneBit(0) * 2));
    int total = 0;
    while (total < MAX_ARRAY_LEN) {
      int len = Math.min(bufSize, MAX_ARRAY_LEN - total);
      byte[] buf = new byte[len];
      bufs.add(buf);
      int off = 0;
      while (off < len) {
        int r = in.read(buf, off, len - off);
        if (r == -1) {
          return concatChunks(bufs, total);
        }
        off += r;
        total += r;
      }
      // Chunks quadruple while below 4096 bytes and double after that, giving 128, 512, 2048,
      // 8192, 16384.
      bufSize = NumberUtils.saturatedCast((long) bufSize * (bufSize < APPEND_BUF_SIZE ? 4 : 2));
    }
    // At this point exactly MAX_ARRAY_LEN bytes were read, so any further byte cannot fit.
    if (in.read() != -1) {
      throw new OutOfMemoryError("input is too large to fit in a byte array");
    }
    return concatChunks(bufs, MAX_ARRAY_LEN);
  }

  public static byte[] concatChunks(ArrayDeque<byte[]> bufs, int totalLen) {
    if (bufs.isEmpty()) {
      return new byte[0];
    }
    byte[] result = bufs.remove();
    if (result.length == totalLen) {
      return result;
    }

    // For empty input, the single 128-byte chunk gives remaining -128, so copyOf trims it to
    // length zero and the loop is skipped.
    int remaining = totalLen - result.length;
    result = Arrays.copyOf(result, totalLen);
    while (remaining > 0) {
      byte[] buf = bufs.remove();
      int bytesToCopy = Math.min(remaining, buf.length);
      int resultOffset = totalLen - remaining;
      System.arraycopy(buf, 0, result, resultOffset, bytesToCopy);
      remaining -= bytesToCopy;
    }
    return result;
  }

  private static final int MAX_ARRAY_LEN = Integer.MAX_VALUE - 8;

  private static final int BUF_POOL_SIZE = 20;

  private static final int INITIAL_BUF_SIZE = 128;

  private static final int APPEND_BUF_SIZE = 4096;

  static {
    new NullOutputStream();
  }
}
