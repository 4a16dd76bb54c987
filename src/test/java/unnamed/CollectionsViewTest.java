/*
 * Checks live collection views: FilteredSet over a hash set and over a list-backed set, the values
 * views of several map kinds, IndexedMap's values view before and after build,
 * IndexedListIterator's bounds, and ByteSequenceIterator over whole arrays and over slices. After
 * each edit through a view, the test asserts the resulting backing collection.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;

public class CollectionsViewTest {
    /**
     * The cast to Integer means only Integer elements may pass through these tests.
     */
    static final Predicate EVEN = element -> ((Integer) element) % 2 == 0;

    /** A random-access list that is also a Set, so FilteredSet.clear compacts it in place. */
    static class ListSet extends AbstractList implements Set, RandomAccess {
        final ArrayList items;
        final boolean settable;

        ListSet(boolean settable, Object... items) {
            this.items = new ArrayList(Arrays.asList(items));
            this.settable = settable;
        }

        public Object get(int i) { return items.get(i); }
        public int size() { return items.size(); }
        public Object remove(int i) { return items.remove(i); }
        public Object set(int i, Object o) { return settable ? items.set(i, o) : super.set(i, o); }
        /**
         * The override is required because both List and Set supply a default spliterator. super
         * picks the one inherited through AbstractList.
         */
        public Spliterator spliterator() { return super.spliterator(); }
    }

    @Test
    public void filteredSetViewsAndEditsTheMatchingElements() {
        Set backing = new HashSet(List.of(1, 2, 3, 4, 5, 6));
        FilteredSet evens = new FilteredSet(backing, EVEN);
        assertEquals(3, evens.size());
        assertEquals(Set.of(2, 4, 6), evens);
        assertEquals(Set.of(2, 4, 6).hashCode(), evens.hashCode());
        assertFalse(evens.contains(3));
        assertFalse(evens.remove(3));
        // 9 does not match, and 8 is not added either, so the whole batch is checked before
        // anything is added.
        assertThrows(IllegalArgumentException.class, () -> evens.addAll(List.of(8, 9)));
        assertFalse(backing.contains(8));
        assertTrue(evens.add(8));
        // Starting from 2, 4, 6 plus the added 8, removeAll drops 2 and ignores 3, which does not
        // match. retainAll then keeps only 4 and leaves the odd elements in the backing set
        // untouched.
        assertTrue(evens.removeAll(List.of(2, 3)));
        assertTrue(evens.retainAll(List.of(4)));
        assertEquals(Set.of(1, 3, 4, 5), backing);
        evens.clear();
        assertTrue(evens.isEmpty());
        // clear removes only the matching elements, leaving 1, 3 and 5 in the backing set.
        assertEquals(Set.of(1, 3, 5), backing);
    }

    @Test
    public void filteredSetClearCompactsARandomAccessListAndFallsBackWhenSetFails() {
        for (boolean settable : new boolean[] {true, false}) {
            ListSet list = new ListSet(settable, 1, 2, 3, 4, 5, 6, 7);
            new FilteredSet(list, EVEN).clear();
            // In both modes, clear leaves the odd elements in their original order.
            assertEquals(List.of(1, 3, 5, 7), list.items);
        }
    }

    @Test
    public void collectionView2EditsEachMapKindThroughItsValues() {
        ArrayBackedMap array = new ArrayBackedMap();
        HashBackedMap hash = new HashBackedMap();
        HashMap plain = new HashMap();
        for (int i = 0; i < 12; i++) {
            // With values i % 3, twelve keys give four each of 0, 1 and 2. hash only receives k0
            // to k3, whose values are 0, 1, 2 and 0.
            array.put("k" + i, i % 3);
            plain.put("k" + i, i % 3);
            if (i < 4) {
                hash.put("k" + i, i % 3);
            }
        }
        for (Collection values : List.of(array.values(), hash.values(), new MapValuesCollection(plain))) {
            int size = values.size();
            // remove deletes exactly one occurrence, so the size drops by one. removeAll then
            // clears every remaining 0 and 1, leaving only 2s.
            assertTrue(values.remove(0));
            assertEquals(size - 1, values.size());
            assertTrue(values.removeAll(List.of(0, 1)));
            assertEquals(List.of(2), new ArrayList(new HashSet(values)));
            values.clear();
            assertTrue(values.isEmpty());
        }
        assertTrue(array.isEmpty() && hash.isEmpty() && plain.isEmpty());
        for (int i = 0; i < 12; i++) {
            hash.put("k" + i, i);
        }
        // After twelve puts, hash reports a delegate map, and retainAll on that map keeps only the
        // entries whose values are 3 and 11.
        assertNotNull(hash.delegateMap());
        assertTrue(hash.values().retainAll(List.of(3, 11)));
        assertEquals(Map.of("k3", 3, "k11", 11), hash);
    }

    @Test
    public void collectionView2RemovesByKeyWhenTheEntryIteratorCannotRemove() {
        HashMap inner = new HashMap(Map.of("a", 1, "b", 2, "c", 2, "d", 3));
        // The entry set is unmodifiable, so removing through its iterator fails. The view has to
        // fall back to removing by key through keySet and remove.
        AbstractMap readOnlyEntries = new AbstractMap() {
            public Set entrySet() { return Collections.unmodifiableMap(inner).entrySet(); }
            public Set keySet() { return inner.keySet(); }
            public Object remove(Object key) { return inner.remove(key); }
        };
        MapValuesCollection values = new MapValuesCollection(readOnlyEntries);
        // remove(1) deletes "a", and 7 is absent so the call returns false. retainAll drops "d",
        // and removeAll of 2 then clears "b" and "c".
        assertTrue(values.remove(1));
        assertFalse(values.remove(7));
        assertTrue(values.retainAll(List.of(2)));
        assertEquals(Map.of("b", 2, "c", 2), inner);
        assertTrue(values.removeAll(List.of(2)));
        assertTrue(inner.isEmpty());
    }

    @Test
    public void mapValuesViewEditsTheBuilderUntilItIsBuilt() {
        IndexedMap map = new IndexedMap();
        map.put("a", 1);
        map.put("b", 2);
        map.put("c", 1);
        Collection values = map.values();
        // Only the first entry holding 1, "a", is removed, so "c" keeps its 1.
        assertTrue(values.remove(1));
        assertEquals(Map.of("b", 2, "c", 1), map);
        assertFalse(values.remove(5));
        assertThrows(UnsupportedOperationException.class, () -> values.add(3));
        // After build the view refuses removal but still iterates in insertion order: 2, 1.
        map.build();
        assertThrows(UnsupportedOperationException.class, () -> values.remove(2));
        assertEquals(List.of(2, 1), new ArrayList(values));
    }

    @Test
    public void indexedListIteratorWalksBothWaysWithinBounds() {
        List<String> letters = List.of("x", "y", "z");
        // The list has size 3 and the cursor starts at 1, so the first next returns index 1.
        IndexedListIterator it = new IndexedListIterator(3, 1) {
            public Object elementAt(int index) { return letters.get(index); }
        };
        assertEquals("y", it.next());
        assertEquals("z", it.next());
        assertThrows(NoSuchElementException.class, it::next);
        // After two calls to next the cursor sits at 3. previous then walks back down to 0 and
        // throws on the next call.
        assertEquals(2, it.previousIndex());
        assertEquals("z", it.previous());
        assertEquals("y", it.previous());
        assertEquals("x", it.previous());
        assertThrows(NoSuchElementException.class, it::previous);
        assertThrows(UnsupportedOperationException.class, () -> it.set("w"));
        assertThrows(UnsupportedOperationException.class, it::remove);
        // A start position of 4 is beyond the size of 3, so construction itself fails.
        assertThrows(IndexOutOfBoundsException.class, () -> new IndexedListIterator(3, 4) {
            public Object elementAt(int index) { return null; }
        });
    }

    @Test
    public void byteSequenceIteratorReadsArraysAndSlicesUpToTheirEnd() {
        byte[] bytes = {5, 6, 7, 8};
        Iterator whole = new ByteSequenceIterator(new ByteArraySource(bytes));
        // 1 and 2 act as start and count, so the slice reads 6 and 7.
        Iterator slice = new ByteSequenceIterator(new ByteSequenceSource(bytes, 1, 2));
        List read = new ArrayList();
        whole.forEachRemaining(read::add);
        slice.forEachRemaining(read::add);
        assertEquals(List.of((byte) 5, (byte) 6, (byte) 7, (byte) 8, (byte) 6, (byte) 7), read);
        // Both iterators throw once they are exhausted, and neither supports remove.
        assertThrows(NoSuchElementException.class, whole::next);
        assertThrows(NoSuchElementException.class, slice::next);
        assertThrows(UnsupportedOperationException.class, slice::remove);
    }
}
