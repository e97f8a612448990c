/*
 * Keeps an access, a refresh and a Firebase token in memory, backed by encrypted preferences, and
 * moves any token still held on the session object into those preferences the first time it is
 * read. Each getter goes through getOrSetFromDb, which checks memory first, then preferences, then
 * the session field, and clears that field once the token has moved. Setters write to memory and
 * preferences together. The private helpers cast this to EncryptedPrefsStore, so a subclass must
 * implement it or every read and write throws ClassCastException.
 */
package auth2

import app.form.model.FormField
import app.session.storage.EncryptedPrefsStore
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

abstract class TokenStore(val session: FormField) {

    /**
     * Null here means nothing is cached, so every getter call falls through to preferences for as
     * long as the token is missing.
     */
    var accessTokenRef = AtomicReference<String?>()

    var refreshTokenRef = AtomicReference<String?>()

    var firebaseTokenRef = AtomicReference<String?>()

    fun getSessionDate(): Date? = session.createdAt

    /**
     * Empties only the memory cache and leaves preferences alone, so the next getter reloads the
     * stored values.
     */
    open fun clearTokens() {
        accessTokenRef.set(null)
        refreshTokenRef.set(null)
        firebaseTokenRef.set(null)
    }

    fun getAccessToken(): String? =
        getOrSetFromDb(
            accessTokenRef,
            {
                retrieveStoredAccessToken()
            },
            {
                storeAccessToken(it)
            },
            {
                // The session holds the access token in label, the refresh token in value and the
                // Firebase token in hint.
                session.label
            },
            {
                session.label = null
            }
        )

    /** The signed-in member's access token, null while signed out (the non-member padoq view's join asks it). */
    fun getMember(): String? = getAccessToken()

    /**
     * Writes memory and preferences but leaves the session field unchanged.
     */
    fun setAccessToken(token: String?) {
        accessTokenRef.set(token)
        storeAccessToken(token)
    }

    fun getRefreshToken(): String? =
        getOrSetFromDb(
            refreshTokenRef,
            {
                retrieveStoredRefreshToken()
            },
            {
                storeRefreshToken(it)
            },
            {
                session.value
            },
            {
                session.value = null
            }
        )

    fun setRefreshToken(token: String?) {
        refreshTokenRef.set(token)
        storeRefreshToken(token)
    }

    fun getFirebaseToken(): String? =
        getOrSetFromDb(
            firebaseTokenRef,
            {
                retrieveStoredFirebaseToken()
            },
            {
                storeFirebaseToken(it)
            },
            {
                session.hint
            },
            {
                session.hint = null
            }
        )

    /**
     * Returns the cached token, else the one in preferences; if neither exists, the session's
     * token is cached, written to preferences and cleared from the session.
     */
    fun getOrSetFromDb(
        ref: AtomicReference<String?>,
        getFromPrefs: () -> String?,
        storeToPrefs: (String) -> Unit,
        getSessionToken: () -> String?,
        nullifySessionToken: () -> Unit,
    ): String? {
        var token = ref.get()
        if (token == null) {
            token = getFromPrefs.invoke()
            ref.set(token)
        }
        // Example: memory and preferences are empty and the session label is "abc". Then "abc" is
        // cached, written under its key and the label is set to null, so later calls return it
        // from memory. A null session token leaves everything unchanged and the method returns
        // null.
        if (token == null) {
            token = getSessionToken.invoke()
            if (null != token) {
                ref.set(token)
                storeToPrefs.invoke(token)
                nullifySessionToken.invoke()
            }
        }
        return token
    }

    /**
     * Reads with a null default, so a missing key gives null and getOrSetFromDb goes on to the
     * session.
     */
    private fun retrieveStoredAccessToken(): String? =
        (this as EncryptedPrefsStore).getEncryptedPrefs().getString(ACCESS_TOKEN_KEY, null)

    private fun storeAccessToken(token: String?) {
        (this as EncryptedPrefsStore).putString(ACCESS_TOKEN_KEY, token)
    }

    private fun retrieveStoredRefreshToken(): String? =
        (this as EncryptedPrefsStore).getEncryptedPrefs().getString(REFRESH_TOKEN_KEY, null)

    private fun storeRefreshToken(token: String?) {
        (this as EncryptedPrefsStore).putString(REFRESH_TOKEN_KEY, token)
    }

    private fun retrieveStoredFirebaseToken(): String? =
        (this as EncryptedPrefsStore).getEncryptedPrefs().getString(FIREBASE_TOKEN_KEY, null)

    private fun storeFirebaseToken(token: String?) {
        (this as EncryptedPrefsStore).putString(FIREBASE_TOKEN_KEY, token)
    }

    companion object {
        const val ACCESS_TOKEN_KEY = "access.token"
        const val REFRESH_TOKEN_KEY = "refresh.token"
        const val FIREBASE_TOKEN_KEY = "firebase.token"
    }
}
