/*
 * Reads video settings from a SharedPreferences instance. Autoplay defaults to true when unset,
 * while the sound-on setting is tri-state and returns null until a value has been stored.
 */
package app.feed

import android.content.Context
import android.content.SharedPreferences

class VideoPreferences(context: Context) {

  val preferences: SharedPreferences = i1.a_2.a(context)

  val isAutoplayEnabled: Boolean
    get() = preferences.getBoolean("video.preferences.autoplay", true)

  fun getSoundOnPreference(): Boolean? {
    if (preferences.contains("video.preferences.soundon")) {
      return preferences.getBoolean("video.preferences.soundon", false)
    }

    return null
  }
}
