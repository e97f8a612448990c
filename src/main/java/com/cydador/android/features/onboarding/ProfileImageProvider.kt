/*
 * Stores the profile picture's path in shared preferences under profile_pic and resolves it to a
 * File inside the app's files directory.
 */
package com.cydador.android.features.onboarding

import android.content.Context
import prefs.SharedPrefs
import java.io.File

class ProfileImageProvider(val context: Context) {

    val profileImageFile: File?
        get() {
            val path = SharedPrefs.get(context).getString("profile_pic", null)
            return path?.let { File(context.filesDir, it) }
        }

    fun hasProfileImage(): Boolean = SharedPrefs.get(context).getString("profile_pic", null) != null

    fun setProfileImagePath(path: String?) {
        SharedPrefs.get(context).edit().apply {
            // A null path removes the key, so hasProfileImage then returns false and
            // profileImageFile returns null.
            path?.let { putString("profile_pic", path) } ?: remove("profile_pic")
        }.apply()
    }

    class NoProfileImageException : Exception()
}
