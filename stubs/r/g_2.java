package r;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

// androidx.collection's MapCollections under its shrunken name, as far as the app sees it: c_2 is
// the live key set view of an ArrayMap (r.a_2), handing on to the ArrayMap's own view.
public final class g_2 {

    private g_2() {
    }

    public static final class c_2<E> extends AbstractSet<E> {
        private final Set<E> keys;

        c_2(Set<E> keys) {
            this.keys = keys;
        }

        @Override
        public Iterator<E> iterator() {
            return keys.iterator();
        }

        @Override
        public int size() {
            return keys.size();
        }

        @Override
        public boolean contains(Object key) {
            return keys.contains(key);
        }

        @Override
        public boolean remove(Object key) {
            return keys.remove(key);
        }
    }
}
