/*
 * Stores one string under the given key in the store's encrypted preferences, committed
 * asynchronously through apply().
 */
package app.session.storage;

public final class SharedPrefsWriter {
    public static void putString(EncryptedPrefsStore store, String key, String value) {
        store.getEncryptedPrefs().edit().putString(key, value).apply();
    }
}
