/*
 * Tests of IndexedLinkedMap and its LinkedMap iterators. They cover insertion order with
 * first-value-wins putIfAbsent, how the plain iterator and the live iterator behave when entries
 * are removed or appended during iteration, and order-sensitive equality and hashing.
 */
package app.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class LinkedMapTest {

    /**
     * Values are the key positions, so map("a", "b", "c") holds a=0, b=1, c=2. A repeated key
     * keeps its first index because putIfAbsent never replaces a value.
     */
    private static IndexedLinkedMap<String, Integer> map(String... keys) {
        IndexedLinkedMap<String, Integer> m = new IndexedLinkedMap<>();
        for (int i = 0; i < keys.length; i++) {
            m.putIfAbsent(keys[i], i);
        }
        return m;
    }

    /**
     * Drains the iterator, keeping only the keys of what it still yields.
     */
    private static List<String> rest(Iterator<Map.Entry<String, Integer>> it) {
        List<String> keys = new ArrayList<>();
        while (it.hasNext()) {
            keys.add(it.next().getKey());
        }
        return keys;
    }

    @Test
    public void keepsInsertionOrderAndTheFirstValueOfAKey() {
        IndexedLinkedMap<String, Integer> m = map("a", "b", "c");
        // For an existing key, putIfAbsent returns the stored 1 and leaves b=1, as the string
        // below shows; for a new key it returns null.
        assertEquals(Integer.valueOf(1), m.putIfAbsent("b", 9));
        assertNull(m.putIfAbsent("d", 3));
        assertEquals("[a=0, b=1, c=2, d=3]", m.toString());
        // size is read as a field: it counts the new d but not the refused b, giving 4.
        assertEquals(4, m.size);
    }

    @Test
    public void iteratorSkipsAnEntryRemovedOnOrAheadOfIt() {
        IndexedLinkedMap<String, Integer> m = map("a", "b", "c", "d");
        Iterator<Map.Entry<String, Integer>> it = m.iterator();
        assertEquals("a", it.next().getKey());
        m.remove("b"); // the entry the iterator stands on
        m.remove("d"); // the last entry it would reach
        // With b and d gone, c is the only entry left ahead of the iterator. It yields just c and
        // never returns the removed entry it stood on.
        assertEquals(List.of("c"), rest(it));
        assertFalse(m.contains("b"));
        // Removing a key that is already gone returns null.
        assertNull(m.remove("b"));
    }

    @Test
    public void iteratorEndsWhenItsLastEntryIsRemoved() {
        IndexedLinkedMap<String, Integer> m = map("a", "b");
        Iterator<Map.Entry<String, Integer>> it = m.iterator();
        it.next();
        m.remove("b");
        // b was the only entry left ahead, so once it is removed hasNext is false rather than
        // leading to a stale entry.
        assertFalse(it.hasNext());
    }

    @Test
    public void liveIteratorGoesOnAfterItsEntryIsRemoved() {
        IndexedLinkedMap<String, Integer> m = map("a", "b", "c");
        // The live iterator is an inner class of LinkedMap obtained through newLiveIterator; its
        // next returns an untyped entry, hence the casts.
        LinkedMap<String, Integer>.LiveIterator it = m.newLiveIterator();
        assertEquals("a", ((Map.Entry<?, ?>) it.next()).getKey());
        // Removing the entry just returned does not stop it: the next call moves on to b.
        m.remove("a");
        assertEquals("b", ((Map.Entry<?, ?>) it.next()).getKey());
        m.putIfAbsent("d", 3); // appended while iterating: still reached
        assertEquals("c", ((Map.Entry<?, ?>) it.next()).getKey());
        assertEquals("d", ((Map.Entry<?, ?>) it.next()).getKey());
        assertFalse(it.hasNext());
    }

    @Test
    public void equalsComparesEntriesInOrder() {
        // The same keys in the same order give equal maps with equal hash codes. The same entries
        // in another order, or a map with fewer entries, are not equal.
        assertEquals(map("a", "b"), map("a", "b"));
        assertEquals(map("a", "b").hashCode(), map("a", "b").hashCode());
        IndexedLinkedMap<String, Integer> reordered = new IndexedLinkedMap<>();
        reordered.putIfAbsent("b", 1);
        reordered.putIfAbsent("a", 0);
        assertNotEquals(map("a", "b"), reordered);
        assertNotEquals(map("a", "b"), map("a"));
    }
}
