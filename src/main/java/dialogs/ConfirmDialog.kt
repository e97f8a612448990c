/*
 * Builds and shows a platform AlertDialog from a title, a message, two button labels and an
 * optional positive callback. The outer class only holds the builder and the callback type.
 */
package dialogs

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes

/**
 * A yes/no question: the positive button runs onPositive, the negative one only closes it.
 */
class ConfirmDialog {

    /** Called with the dialog and the button pressed. */
    fun interface ButtonCallback {
        fun onClick(dialog: DialogInterface, which: Int)
    }

    /**
     * title and onPositive are public properties assigned directly, while content and the two
     * labels go through chained setters that return the builder.
     */
    class Builder(private val context: Context) {
        var title: CharSequence? = null
        var onPositive: ButtonCallback? = null
        private var content: CharSequence? = null
        private var positiveText: CharSequence? = null
        private var negativeText: CharSequence? = null

        fun content(text: CharSequence) = apply { content = text }

        /**
         * The label is resolved from the string resource at once through context.getText, not when
         * the dialog is shown.
         */
        fun positiveText(@StringRes res: Int) = apply { positiveText = context.getText(res) }

        fun negativeText(@StringRes res: Int) = apply { negativeText = context.getText(res) }

        /**
         * A label that was never set reaches the platform builder as null, and the platform dialog
         * then leaves that button hidden. With onPositive null, the positive button only closes
         * the dialog; the null negative listener still closes it, because AlertDialog dismisses
         * after any button click.
         */
        fun show(): AlertDialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(content)
            .setPositiveButton(positiveText) { dialog, which -> onPositive?.onClick(dialog, which) }
            .setNegativeButton(negativeText, null)
            .show()
    }
}
