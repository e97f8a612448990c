package app.tortaza

import android.app.AlertDialog
import android.content.Context
import androidx.annotation.StringRes
import com.vitastudent.my.R

/**
 * Asks whether a reaction is given anonymously: confirm submits it anonymously, cancel with the
 * member's name. Closing the dialog by other means submits nothing.
 */
class ReactionPopup(context: Context, @StringRes title: Int, private val actions: PopupActions) {

    interface PopupActions {
        fun onConfirm()
        fun onCancel()
    }

    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(R.string.post_reaction_anonymity_message)
        .setPositiveButton(R.string.post_reaction_anonymity_confirm) { _, _ -> actions.onConfirm() }
        .setNegativeButton(R.string.post_reaction_anonymity_cancel) { _, _ -> actions.onCancel() }
        .create()

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
