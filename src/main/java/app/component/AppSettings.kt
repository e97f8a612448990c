package app.component

import android.app.Application

/**
 * Values supplied once at construction. The stored ones are all read-only.
 */
class AppSettings(
    val application: Application,
    val versionCode: Int,
    val baseUrl: String,
    val apiKey: String,
    placeholder1: String,
    placeholder2: String
)
