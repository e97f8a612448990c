/*
 * Dialog button callback that finishes the feed activity, ignoring the dialog and whichever action
 * was pressed.
 */
package nonmember.feed.ui

import com.cydador.android.ui.padoqprofile.view.NonMemberCydadorFeedActivity
import dialog.AlertDialog
import com.afollestad.materialdialogs.DialogAction

internal class DialogCloseListener(private val activity: NonMemberCydadorFeedActivity) : AlertDialog.DialogButtonListener {
	override fun onDialogAction(dialog: AlertDialog, action: DialogAction) {
		activity.finish()
	}
}
