/*
 * Helper that starts a fresh list under a map key and returns it for filling.
 */
package app.collections;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class MapListUtils {

    /**
     * Puts a new empty ArrayList under key, replacing any value already there, and returns that
     * same list, so items added to it later appear in the map. A key that was already present
     * keeps its original place in LinkedHashMap iteration order. The wildcard lets a map whose
     * value type is any supertype of ArrayList<V> accept the list.
     */
    public static <V> ArrayList<V> putNewList(LinkedHashMap<String, ? super ArrayList<V>> map, String key) {
        ArrayList<V> list = new ArrayList<>();
        map.put(key, list);
        return list;
    }
}
