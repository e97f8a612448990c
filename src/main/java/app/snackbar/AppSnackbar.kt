package app.snackbar

import android.app.Activity
import android.content.Context
import androidx.annotation.ColorInt
import com.google.android.material.snackbar.Snackbar

/** The app's snackbars, shown over the content of the activity that the context is. */
object AppSnackbar {
    /** A snackbar with its message, its duration (a Snackbar length) and its background colour. */
    class SnackbarBuilder(private val context: Context) {
        var message: String? = null
        var duration: Int = Snackbar.LENGTH_SHORT
        @ColorInt
        var backgroundColor: Int? = null

        fun show() {
            val content = (context as Activity).findViewById<android.view.View>(android.R.id.content)
            val snackbar = Snackbar.make(content, message.orEmpty(), duration)
            backgroundColor?.let { snackbar.view.setBackgroundColor(it) }
            snackbar.show()
        }
    }
}
