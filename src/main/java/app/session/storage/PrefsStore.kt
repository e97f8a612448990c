/*
 * Reads client settings from the lazily fetched preferences of i1.a_2.a(context) and writes single
 * string keys.
 */
package app.session.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * Client settings kept in the app's shared preferences.
 */
class PrefsStore(private val context: Context) {

    val prefs: SharedPreferences by lazy { i1.a_2.a(context) }

    val visitorAuthToken
        get() = prefs.getString("clientsettings.visitorauthtoken", null)

    val mainMemberMenu
        get() = prefs.getString("clientsettings.mainmembermenu", null)

    /**
     * A null value removes the key instead of storing it, so the getters then return their null
     * default.
     */
    fun storeString(value: String?, key: String) {
        if (value != null) {
            prefs.edit().putString(key, value).apply()
        } else {
            prefs.edit().remove(key).apply()
        }
    }
}
