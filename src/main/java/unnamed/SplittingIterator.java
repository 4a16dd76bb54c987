package unnamed;

import com.google.common.base.Splitter;

import java.util.Iterator;

/**
 * The parts of a sequence split at every separator, empty parts kept ("a,,b" gives a, "", b). It
 * trims each part with the splitter's payload and stops splitting at its index (the part limit).
 * Handed on to Guava's Splitter.
 */
public class SplittingIterator implements Iterator<Object> {
    public final Iterator<String> parts;

    public SplittingIterator(ProviderHolder splitter, CharSequence sequence, CharMatch separator) {
        parts = Splitter.on(separator.matcher).trimResults(((CharMatch) splitter.payload).matcher)
                .limit(splitter.index).split(sequence).iterator();
    }

    @Override
    public boolean hasNext() {
        return parts.hasNext();
    }

    @Override
    public Object next() {
        return parts.next();
    }
}
