package app.chat

import dialogs.AlertDialog
import com.afollestad.materialdialogs.DialogAction

class ClearChatConfirmListener(
    private val fragment: ChatDetailFragment
) : AlertDialog.DialogButtonListener {

    /**
     * Every button calls updateFlags(false); which button was pressed is ignored.
     */
    override fun onClick(dialog: AlertDialog, which: DialogAction) {
        fragment.viewModel.updateFlags(false)
    }
}
