/*
 * Builds a two-button question dialog over the platform AlertDialog. The Builder collects texts
 * resolved from string resources, optional button colours and callbacks, and show() then creates,
 * shows and wires the platform dialog. Click handlers are attached only once the dialog is
 * showing, because the platform hands out its buttons through getButton after that point. Each
 * press goes to its callback with the matching DialogAction, or dismisses when no callback is set.
 */
package app.dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/** A dialog that asks a question with a positive and a negative answer. */
class PromptDialog(dialog: android.app.AlertDialog) : AlertDialog(dialog) {

    class Builder(val context: Context) {
        private var title: CharSequence? = null
        private var content: CharSequence? = null
        private var positiveText: CharSequence? = null
        private var negativeText: CharSequence? = null
        /**
         * Zero means no colour was chosen; bind then leaves the button's theme colour.
         */
        @ColorRes private var positiveColor = 0
        @ColorRes private var negativeColor = 0
        var onPositiveCallback: AlertDialog.DialogButtonListener? = null
        var onNegativeCallback: AlertDialog.DialogButtonListener? = null
        /**
         * Both default to true, so the dialog closes on back and on an outside touch unless a
         * caller turns them off.
         */
        var cancelable = true
        var canceledOnTouchOutside = true

        /**
         * Each setter resolves the resource at once through context.getText, which keeps styled
         * text, and returns the builder for chaining; an unknown id throws
         * Resources.NotFoundException here.
         */
        fun title(@StringRes res: Int): Builder = apply { title = context.getText(res) }

        fun content(@StringRes res: Int): Builder = apply { content = context.getText(res) }

        fun positiveText(@StringRes res: Int): Builder = apply { positiveText = context.getText(res) }

        fun negativeText(@StringRes res: Int): Builder = apply { negativeText = context.getText(res) }

        fun positiveColorRes(@ColorRes res: Int): Builder = apply { positiveColor = res }

        fun negativeColorRes(@ColorRes res: Int): Builder = apply { negativeColor = res }

        /** Builds the dialog, shows it and returns it. */
        fun show(): PromptDialog {
            // Title and message may still be null here, and the platform then leaves that part
            // out.
            val builder = android.app.AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(content)
                    .setCancelable(cancelable)
            // Listeners are set on the buttons after show, so a press with a callback does not
            // dismiss the dialog; a button without one closes it.
            if (positiveText != null) builder.setPositiveButton(positiveText, null)
            if (negativeText != null) builder.setNegativeButton(negativeText, null)
            val platformDialog = builder.create()
            // A dialog that is not cancelable never closes on an outside touch, whatever
            // canceledOnTouchOutside holds.
            platformDialog.setCanceledOnTouchOutside(cancelable && canceledOnTouchOutside)
            // The wrapper is created once, so both bind calls hand the same instance to their
            // callbacks and show() returns it.
            val dialog = PromptDialog(platformDialog)
            platformDialog.show()
            bind(dialog, DialogInterface.BUTTON_POSITIVE, positiveColor, DialogAction.POSITIVE, onPositiveCallback)
            bind(dialog, DialogInterface.BUTTON_NEGATIVE, negativeColor, DialogAction.NEGATIVE, onNegativeCallback)
            return dialog
        }

        private fun bind(dialog: PromptDialog, which: Int, @ColorRes color: Int, action: DialogAction,
                         listener: AlertDialog.DialogButtonListener?) {
            val button = dialog.dialog.getButton(which) ?: return
            // The colour id resolves through ContextCompat against the builder's context.
            if (color != 0) button.setTextColor(ContextCompat.getColor(context, color))
            // The callback gets the wrapper and the action passed in, so a single listener can
            // serve both buttons by checking the action.
            button.setOnClickListener { if (listener != null) listener.onClick(dialog, action) else dialog.dialog.dismiss() }
        }
    }
}
