/*
 * Walks the bytes of either a ByteArraySource (kind 0) or a ByteSequenceSource (kind 1), chosen by
 * which constructor runs. The kind switch in each method decides which cast to apply when reading.
 * Removal is never supported.
 */
package unnamed;

import java.util.Iterator;

public final class ByteSequenceIterator implements Iterator {
    public final int kind;
    public final Object source;
    public int position;
    /**
     * Length is read once in the constructor, so hasNext and next compare against this snapshot,
     * not the source's current length.
     */
    public final int size;

    public ByteSequenceIterator(ByteSequenceSource source) {
        this.kind = 1;
        this.source = source;
        this.position = 0;
        this.size = source.length();
    }

    public ByteSequenceIterator(ByteArraySource source) {
        this.kind = 0;
        this.source = source;
        this.position = 0;
        this.size = source.size();
    }

    @Override
    public boolean hasNext() {
        switch (kind) {
            case 0:
                return position < size;
            default:
                return position < size;
        }
    }

    @Override
    public Object next() {
        Byte value = null;
        switch (kind) {
            case 0:
                if (position < size) {
                    // Reads at the current index and then advances it, so indices run from 0 to
                    // size-1.
                    value = ((ByteArraySource) source).byteAt(position++);
                } else {
                    // Past the end, value stays null and noSuchElement reports the failure.
                    IllegalStateReporter.noSuchElement();
                }
                return value;
            default:
                if (position < size) {
                    value = ((ByteSequenceSource) source).byteAt(position++);
                } else {
                    IllegalStateReporter.noSuchElement();
                }
                return value;
        }
    }

    @Override
    public void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
