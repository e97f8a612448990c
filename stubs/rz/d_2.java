package rz;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cache;

// OkHttp's Cache under its shrunken name. OkHttp's Cache is final, so this holds one; i is its
// store as the app evicts it by hand: e() opens it, o maps each cached URL, C() evicts one, and u
// is the store's trim-failed flag.
public final class d_2 {

    /** The Cache itself, for code that takes OkHttp's type. */
    public final Cache cache;

    public final DiskCache i;

    public d_2(File directory, long maxSize) {
        cache = new Cache(directory, maxSize);
        i = new DiskCache();
    }

    /** The cache's store, entry by entry. */
    public final class DiskCache {
        public final Map<String, String> o = new LinkedHashMap<>();

        public boolean u;

        /** initialize: opens the store and reads its entries into o */
        public void e() throws IOException {
            cache.initialize();
            o.clear();
            for (Iterator<String> urls = cache.urls(); urls.hasNext(); ) {
                String url = urls.next();
                o.put(url, url);
            }
        }

        /** removeEntry */
        public void C(String url) throws IOException {
            for (Iterator<String> urls = cache.urls(); urls.hasNext(); ) {
                if (urls.next().equals(url)) {
                    urls.remove();
                }
            }
            o.remove(url);
        }
    }
}
