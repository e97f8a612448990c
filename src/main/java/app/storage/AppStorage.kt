/*
 * Holds process-wide mutable slots for an app context, preferences and a string cache.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences

object AppStorage {
    var appContext: Context? = null
    var preferences: SharedPreferences? = null
    var cache = HashMap<String, String>()

    val instance: AppStorage? = null

}
