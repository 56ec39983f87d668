/*
 * Entries form a doubly linked chain from head to tail. New entries go on at the tail, and remove
 * unlinks them, with size kept in step. Every iterator handed out is registered as a
 * RemovalListener. remove notifies all of them while the doomed node's prev and next links are
 * still intact, so each can move its cursor or end bound off that node. Lookup by key walks the
 * chain. equals compares entries pairwise in order, while hashCode sums the entry hashes.
 */
package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

// Insertion-ordered linked map whose iterators stay valid while entries are removed.
public class LinkedMap<K,V> implements Iterable<Map.Entry<K,V>> {
	public Node<K,V> head;
	public Node<K,V> tail;
	/**
	 * Used as a weak set of registered iterators; the Boolean values are always FALSE. Weak keys
	 * let an iterator that is no longer referenced be collected without being removed here.
	 */
	public WeakHashMap<RemovalListener<K,V>, Boolean> iterators = new WeakHashMap<>();
	public int size = 0;

	/**
	 * Scans from head with key.equals, so the first matching node wins. An empty map or a missing
	 * key gives null, and the cost grows with size.
	 */
	public Node<K,V> findNode(K key) {
		Node<K,V> node = head;
		while ((node != null) && !node.key.equals(key)) {
			node = node.next;
		}
		return node;
	}

	public interface RemovalListener<K1,V1> {
		void onRemove(Node<K1,V1> node);
	}

	/**
	 * Returns nodes and remembers the last one returned. It has no end bound, so nodes appended
	 * after it was created are still reached through current.next.
	 */
	public class LiveIterator implements Iterator, RemovalListener<K,V> {
		public Node<K,V> current;

		// True until the first call to next().
		public boolean started = true;

		@Override
		public void onRemove(Node<K,V> node) {
			// When the node just returned is removed, current steps back to its predecessor, so
			// the next call lands on the removed node's successor. Example: for A,B,C with current
			// B, removing B gives current A, and next() then returns A.next, which is C. With no
			// predecessor, started is set again and next() restarts at the new head.
			if (node == current) {
				current = current.prev;
				started = (current == null);
			}
		}

		@Override
		public boolean hasNext() {
			// Before the first next(), there is something to return exactly when the list has a
			// head.
			if (started) return head != null;
			return (current != null) && (current.next != null);
		}

		@Override
		public Object next() {
			if (started) {
				started = false;
				current = head;
			} else {
				// Once the last node has been passed, current is null and stays null, so further
				// calls keep returning null.
				current = (current != null) ? current.next : null;
			}
			return current;
		}
	}

	/**
	 * Registration is what lets remove adjust the iterator. A LiveIterator built with new directly
	 * never hears of removals.
	 */
	public LiveIterator newLiveIterator() {
		LiveIterator iterator = new LiveIterator();
		iterators.put(iterator, Boolean.FALSE);
		return iterator;
	}

	/**
	 * Key and value are fixed and setValue throws. The prev and next links belong to the enclosing
	 * map and are cleared when the node is removed.
	 */
	public static class Node<K,V> implements Map.Entry<K,V> {
		public Node<K,V> prev;
		public Node<K,V> next;
		public final K key;
		public final V value;

		public Node(K key, V value) {
			this.key = key;
			this.value = value;
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) return true;
			if (!(o instanceof Node)) return false;
			Node<K,V> n = (Node<K,V>)o;
			// Only another Node can be equal, and a null key or value here raises
			// NullPointerException.
			return key.equals(n.key) && value.equals(n.value);
		}

		@Override
		public K getKey() {
			return key;
		}

		@Override
		public V getValue() {
			return value;
		}

		@Override
		public int hashCode() {
			// XOR of the key and value hashes, as Map.Entry specifies.
			return key.hashCode() ^ value.hashCode();
		}

		@Override
		public V setValue(V value) {
			throw new UnsupportedOperationException("An entry modification is not supported");
		}

		@Override
		public String toString() {
			return key + "=" + value;
		}
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof LinkedMap)) return false;
		LinkedMap<K,V> m = (LinkedMap<K,V>)o;
		// Different sizes decide the result without iterating. Otherwise the same entries in a
		// different order still compare unequal. Each iterator() call registers a listener in its
		// map's weak set.
		if (size != m.size) return false;

		Iterator<Map.Entry<K,V>> it = iterator();
		Iterator<Map.Entry<K,V>> jt = m.iterator();
		while (it.hasNext() && jt.hasNext()) {
			Map.Entry<K,V> entry = it.next();
			Map.Entry<K,V> other = jt.next();
			if ((entry == null && other != null) || (entry != null && !entry.equals(other))) {
				return false;
			}
		}
		return (!it.hasNext() && !jt.hasNext());
	}

	/**
	 * The key is not checked for duplicates. The returned node is the one IndexedLinkedMap stores
	 * in its index.
	 */
	public Node<K,V> append(K key, V value) {
		Node<K,V> node = new Node<>(key, value);
		size ++;
		if (tail == null) {
			// An empty list makes the new node both head and tail.
			return head = tail = node;
		}
		tail.next = node;
		node.prev = tail;
		return tail = node;
	}

	public V remove(K key) {
		Node<K,V> node = findNode(key);
		if (node == null) {
			return null;
		}
		size --;

		// Listeners run before any link changes, because their adjustments read node.prev and
		// node.next, which are null after unlinking.
		if (!iterators.isEmpty()) {
			for (RemovalListener<K,V> iterator: iterators.keySet()) {
				iterator.onRemove(node);
			}
		}

		// Change the previous node to point to the node next to the node.
		Node<K, V> prev = node.prev;
		if (prev != null) {
			prev.next = node.next;
		} else {
			head = node.next;
		}

		Node<K, V> next = node.next;
		if (next != null) {
			next.prev = prev;
		} else {
			tail = prev;
		}

		// Clearing the links detaches the node, so a reference to it kept elsewhere no longer
		// reaches the list.
		node.next = null;
		node.prev = null;
		return node.value;
	}

	@Override
	public int hashCode() {
		// The sum ignores order, so maps that equals treats as equal still get equal hashes.
		int h = 0;
		Iterator<Map.Entry<K,V>> i = iterator();
		while (i.hasNext()) {
			h += i.next().hashCode();
		}
		return h;
	}

	/**
	 * Walks from cursor to end inclusive, in the direction subclasses give nextNode. onRemove
	 * shrinks or shifts these bounds so a removed node is never returned and the walk never leaves
	 * its range.
	 */
	public static abstract class LinkedIterator<K1,V1> implements Iterator, RemovalListener<K1,V1> {
		public Node<K1, V1> end;
		public Node<K1, V1> cursor;

		public abstract Node<K1,V1> nextNode(Node<K1,V1> node);
		public abstract Node<K1,V1> prevNode(Node<K1,V1> node);

		public LinkedIterator(Node<K1, V1> cursor, Node<K1, V1> end) {
			this.end = end;
			this.cursor = cursor;
		}

		@Override
		public void onRemove(Node<K1, V1> node) {
			// end is adjusted first so the cursor check below sees the new bound. If end is also
			// the cursor, the walk is over. Otherwise end backs up one node, as when removing C
			// from A..C leaves end at B.
			if (end == node) {
				if (node == cursor) {
					cursor = end = null;
				} else {
					end = prevNode(end);
				}
			}
			if (cursor == node) {
				// A removed cursor advances one node unless it was the last node in range.
				// Example: cursor A and end C, with A removed, gives cursor B.
				cursor = ((cursor == end) || (end == null)) ? null : nextNode(cursor);
			}
		}

		@Override
		public boolean hasNext() {
			return cursor != null;
		}

		@Override
		public Object next() {
			Node<K1,V1> rv = cursor;
			// The following node is worked out before returning, so cursor always holds the node
			// to hand out next. Reaching end, or a null end on an empty list, makes it null.
			cursor = ((cursor == end) || (end == null)) ? null : nextNode(cursor);
			return rv;
		}
	}

	public static class ForwardIterator<K1,V1> extends LinkedIterator<K1,V1> {
		@Override
		public Node<K1, V1> nextNode(Node<K1, V1> node) {
			return node.next;
		}
		@Override
		public Node<K1, V1> prevNode(Node<K1, V1> node) {
			return node.prev;
		}
		public ForwardIterator(Node<K1, V1> cursor, Node<K1, V1> end) {
			super(cursor, end);
		}
	}

	/**
	 * nextNode follows prev, so cursor must sit at or after end in list order.
	 */
	public static class ReverseIterator<K1,V1> extends LinkedIterator<K1,V1> {
		@Override
		public Node<K1, V1> nextNode(Node<K1, V1> node) {
			return node.prev;
		}
		@Override
		public Node<K1, V1> prevNode(Node<K1, V1> node) {
			return node.next;
		}
		public ReverseIterator(Node<K1, V1> cursor, Node<K1, V1> end) {
			super(cursor, end);
		}
	}

	/**
	 * end is fixed at the tail as it was when the iterator was created, so entries appended later
	 * are not visited.
	 */
	@Override
	public Iterator<Map.Entry<K,V>> iterator() {
		// Take a snapshot of head and tail. When a removal happens and they are changed, the value in the cursor will be updated.
		Iterator<Map.Entry<K,V>> it = new ForwardIterator<>(head, tail);
		// Registered so that removals can adjust the iterator.
		iterators.put((RemovalListener)it, Boolean.FALSE);
		return it;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("[");
		Iterator<Map.Entry<K,V>> it = iterator();
		while (it.hasNext()) {
			sb.append(it.next().toString());
			// A separator is added only when another entry follows, so A,B prints [a=1, b=2] and
			// an empty map prints [].
			if (it.hasNext()) sb.append(", ");
		}
		return sb.append("]").toString();
	}
}
