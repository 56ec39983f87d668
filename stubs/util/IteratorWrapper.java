// Stand-in for the JSON library's array iterator.
package util;

public class IteratorWrapper<T> {
    private final T[] items;
    private int next;

    public IteratorWrapper(T[] items) {
        this.items = items;
    }

    public boolean hasNext() {
        return next < items.length;
    }

    /**
     * Past the end this throws ArrayIndexOutOfBoundsException, not NoSuchElementException.
     */
    public T next() {
        return items[next++];
    }
}
