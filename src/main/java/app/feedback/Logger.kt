package app.feedback

import android.util.Log

/** Writes the app's warnings to the log. */
object Logger {
    private const val TAG = "Cydador"

    @JvmStatic
    fun w(message: String) {
        Log.w(TAG, message)
    }
}
