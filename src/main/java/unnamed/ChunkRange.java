/*
 * Holds a media chunk with its start and end bounds and a mutable position.
 */
package unnamed;

public final class ChunkRange {

  public final long start;
  public final long end;
  public final MediaChunk chunk;
  public long position;

  public ChunkRange(MediaChunk chunk, long start, long end) {
    this.chunk = chunk;
    this.start = start;
    this.end = end;
  }
}
