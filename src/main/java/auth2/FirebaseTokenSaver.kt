package auth2

import app.session.storage.EncryptedPrefsStore

/**
 * Writes a new Firebase token to the encrypted preferences under TokenStore's key, after the
 * caller has put it in the store's cache.
 */
class FirebaseTokenSaver(private val store: TokenStore) : (String) -> Unit {
    override fun invoke(token: String) {
        (store as EncryptedPrefsStore).putString(TokenStore.FIREBASE_TOKEN_KEY, token)
    }
}
