/*
 * Builds a platform AlertDialog whose whole content is one padded TextView. The message is
 * formatted from a string resource as soon as setMessage runs, and the optional colour resources
 * are resolved only in show.
 */
package dialogs

import android.app.AlertDialog
import android.content.Context
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * A message shown on a coloured card, dismissed by tapping outside it.
 */
class MessageDialog {

    class Builder(private val context: Context) {
        @ColorRes private var backgroundColorRes: Int? = null
        @ColorRes private var textColorRes: Int? = null
        /**
         * Empty by default, so calling show without setMessage shows an empty card.
         */
        private var message: CharSequence = ""

        fun setBackgroundColorRes(@ColorRes colorRes: Int) = apply { backgroundColorRes = colorRes }

        fun setTextColorRes(@ColorRes colorRes: Int) = apply { textColorRes = colorRes }

        /**
         * formatArgs fill the resource's format placeholders through getString; a count or type
         * that does not fit the format string throws when this runs.
         */
        fun setMessage(@StringRes messageRes: Int, vararg formatArgs: Any) =
            apply { message = context.getString(messageRes, *formatArgs) }

        fun show(): AlertDialog {
            // 24 dp in pixels: at density 1.5 this is 36 px, at 2.625 it is 63; toInt truncates
            // any fraction.
            val padding = (24 * context.resources.displayMetrics.density).toInt()
            val text = TextView(context).apply {
                setPadding(padding, padding, padding, padding)
                text = message
                // When left null, the background and text colour stay the TextView's defaults.
                backgroundColorRes?.let { setBackgroundColor(ContextCompat.getColor(context, it)) }
                textColorRes?.let { setTextColor(ContextCompat.getColor(context, it)) }
            }
            // No buttons are set, so cancelling is the only way to close it; setCancelable(true)
            // lets the back key close it too.
            return AlertDialog.Builder(context).setView(text).setCancelable(true).show()
        }
    }
}
