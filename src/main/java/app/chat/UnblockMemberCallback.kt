package app.chat

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

/**
 * The blocked dialog's Unblock button: lifts the current user's block, as the chat options'
 * unblock item does through updateFlags.
 */
class UnblockMemberCallback(private val fragment: ChatDetailFragment) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) = fragment.viewModel.updateFlags(false)
}
