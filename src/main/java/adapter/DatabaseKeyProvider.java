package adapter;

import android.util.Base64;

import java.security.SecureRandom;

import app.session.storage.EncryptedPrefsStore;
import com.cydador.android.data.local.data.DataSourceType;

/**
 * The pass key of one encrypted database, kept in the encrypted preferences: "pass_key" for the
 * local database, "search_pass_key" for the search history one (the two entries the store keeps
 * when it clears its tokens).
 */
public final class DatabaseKeyProvider<S extends EncryptedPrefsStore> {
    private static final int KEY_BYTES = 32;

    public final DataSourceType type;
    public final S store;

    public DatabaseKeyProvider(DataSourceType type, S store) {
        this.type = type;
        this.store = store;
    }

    private String prefKey() {
        return type == DataSourceType.SEARCH ? "search_pass_key" : "pass_key";
    }

    /** The stored key, or null when none has been made yet. */
    public byte[] existingKey() {
        String stored = store.getEncryptedPrefs().getString(prefKey(), null);
        return stored == null ? null : Base64.decode(stored, Base64.NO_WRAP);
    }

    /** The stored key; a new random one is made and stored when there is none. */
    public byte[] getOrCreateKey() {
        byte[] key = existingKey();
        if (key == null) {
            key = new byte[KEY_BYTES];
            new SecureRandom().nextBytes(key);
            store.putString(prefKey(), Base64.encodeToString(key, Base64.NO_WRAP));
        }
        return key;
    }
}
