/*
 * Carries the application instance, version code, base URL and API key as fields visible to Java.
 */
package app.component

import android.app.Application

class AppSettings(
    @JvmField val application: Application,
    @JvmField val versionCode: Int,
    @JvmField val baseUrl: String,
    @JvmField val apiKey: String,
    placeholder1: String,
    placeholder2: String
)
