package r;

import java.util.AbstractSet;
import java.util.Iterator;

import androidx.collection.ArraySet;

// androidx.collection's ArraySet under its shrunken name. ArraySet is final, so this set holds one
// and hands every call on to it; k is its size, kept in step with every change.
public final class c_2<E> extends AbstractSet<E> {

    private final ArraySet<E> set;

    public int k;

    public c_2(int capacity) {
        set = new ArraySet<>(capacity);
    }

    @Override
    public boolean add(E element) {
        boolean added = set.add(element);
        k = set.size();
        return added;
    }

    @Override
    public boolean remove(Object element) {
        boolean removed = set.remove(element);
        k = set.size();
        return removed;
    }

    @Override
    public boolean contains(Object element) {
        return set.contains(element);
    }

    @Override
    public void clear() {
        set.clear();
        k = 0;
    }

    @Override
    public Iterator<E> iterator() {
        Iterator<E> iterator = set.iterator();
        return new Iterator<E>() {
            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public E next() {
                return iterator.next();
            }

            @Override
            public void remove() {
                iterator.remove();
                k = set.size();
            }
        };
    }

    @Override
    public int size() {
        return set.size();
    }
}
