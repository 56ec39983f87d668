/*
 * Keeps a hash index from key to list node beside the LinkedMap chain, so findNode, contains and
 * remove skip the linear walk. Only putIfAbsent adds keys to the index, so entries added with
 * append alone cannot be found here.
 */
package app.collections;

import java.util.HashMap;

public class IndexedLinkedMap<K,V> extends LinkedMap<K,V> {
	public HashMap<K,Node<K,V>> index = new HashMap<>();

	@Override
	public Node<K,V> findNode(K key) {
		return index.get(key);
	}

	public boolean contains(K key) {
		return index.containsKey(key);
	}

	@Override
	public V remove(K key) {
		// The list removal must run first: super.remove looks the node up through findNode, which
		// reads this index, so dropping the key earlier would leave the node stuck in the list.
		V v = super.remove(key);
		index.remove(key);
		return v;
	}

	// Return null if the item is added, or existing value if the key exists.
	public V putIfAbsent(K key, V value) {
		Node<K,V> node = index.get(key);
		if (node != null) return node.value;
		index.put(key, append(key, value));
		return null;
	}
}
