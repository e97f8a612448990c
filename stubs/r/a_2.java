package r;

import java.util.Set;

// androidx.collection's ArrayMap under its shrunken name: an ArrayMap whose k is its size, h() is
// keyAt(), l() is valueAt(), and whose key set is the shrunken key set view (r.g_2.c_2).
public class a_2<K, V> extends androidx.collection.ArrayMap<K, V> {

    /** The number of entries, kept in step with every change. */
    public int k;

    public a_2() {
        super();
    }

    public a_2(int capacity) {
        super(capacity);
    }

    public K h(int index) {
        return keyAt(index);
    }

    public V l(int index) {
        return valueAt(index);
    }

    @Override
    public g_2.c_2<K> keySet() {
        return new g_2.c_2<>(super.keySet());
    }

    @Override
    public V put(K key, V value) {
        V previous = super.put(key, value);
        k = size();
        return previous;
    }

    @Override
    public void putAll(androidx.collection.SimpleArrayMap<? extends K, ? extends V> map) {
        super.putAll(map);
        k = size();
    }

    @Override
    public V putIfAbsent(K key, V value) {
        V previous = super.putIfAbsent(key, value);
        k = size();
        return previous;
    }

    @Override
    public V remove(Object key) {
        V previous = super.remove(key);
        k = size();
        return previous;
    }

    @Override
    public boolean remove(Object key, Object value) {
        boolean removed = super.remove(key, value);
        k = size();
        return removed;
    }

    @Override
    public V removeAt(int index) {
        V previous = super.removeAt(index);
        k = size();
        return previous;
    }

    @Override
    public void clear() {
        super.clear();
        k = size();
    }

    @Override
    public boolean retainAll(java.util.Collection<?> keys) {
        boolean changed = super.retainAll(keys);
        k = size();
        return changed;
    }

    @Override
    public boolean removeAll(java.util.Collection<?> keys) {
        boolean changed = super.removeAll(keys);
        k = size();
        return changed;
    }
}
