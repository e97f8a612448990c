// The app's default shared preferences under the readable name the onboarding code uses
// (androidx.preference's PreferenceManager.getDefaultSharedPreferences), handing on to the framework.
package prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

object SharedPrefs {
    @JvmStatic
    fun get(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
}
