/*
 * Dialog button callback that passes this activity to the feed activity's static join-action
 * handler for any action, without reading the dialog.
 */
package nonmember.feed.ui

import com.cydador.android.ui.padoqprofile.view.NonMemberCydadorFeedActivity
import dialog.AlertDialog
import com.afollestad.materialdialogs.DialogAction

internal class DialogReloadListener(private val activity: NonMemberCydadorFeedActivity) : AlertDialog.DialogButtonListener {
	override fun onDialogAction(dialog: AlertDialog, action: DialogAction) {
		NonMemberCydadorFeedActivity.handleJoinAction(activity)
	}
}
