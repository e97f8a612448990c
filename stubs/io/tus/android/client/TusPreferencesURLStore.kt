// Stand-in for the tus Android URL store (tus-android-client is not served): keeps each upload's
// URL under its fingerprint in the given shared preferences, so an upload can resume.
package io.tus.android.client

import android.content.SharedPreferences
import io.tus.java.client.TusURLStore
import java.net.MalformedURLException
import java.net.URL

class TusPreferencesURLStore(private val preferences: SharedPreferences) : TusURLStore {
    override fun set(fingerprint: String, url: URL) {
        preferences.edit().putString(fingerprint, url.toString()).apply()
    }

    override fun get(fingerprint: String): URL? = preferences.getString(fingerprint, null)?.let {
        try {
            URL(it)
        } catch (e: MalformedURLException) {
            remove(fingerprint)
            null
        }
    }

    override fun remove(fingerprint: String) {
        preferences.edit().remove(fingerprint).apply()
    }
}
