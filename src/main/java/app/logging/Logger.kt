package app.logging

import android.util.Log

/** Writes the app's debug messages to the log. */
object Logger {
    private const val TAG = "Cydador"

    @JvmStatic
    fun log(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    /** debug under the short name the matches screen logs with */
    @JvmStatic
    fun d(message: String) = debug(message)

    @JvmStatic
    fun w(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun e(error: Throwable?, message: String) {
        Log.e(TAG, message, error)
    }

    /** w under the name the previous orders' rows log with */
    @JvmStatic
    fun warn(message: String) = w(message)

    /** e under the name the previous orders' view model logs with */
    @JvmStatic
    fun error(error: Throwable?, message: String) = e(error, message)
}
