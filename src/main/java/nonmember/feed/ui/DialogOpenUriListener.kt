/*
 * Dialog button callback that parses the stored url into a Uri when a button is pressed and opens
 * it in a custom tab with the given palette, whatever the action.
 */
package nonmember.feed.ui

import android.net.Uri
import app.category.ColorPalette
import com.cydador.android.ui.padoqprofile.view.NonMemberCydadorFeedActivity
import dialog.AlertDialog
import com.afollestad.materialdialogs.DialogAction
import app.links.CustomTabs

internal class DialogOpenUriListener(
	private val activity: NonMemberCydadorFeedActivity,
	private val url: String,
	private val linkCallback: ColorPalette,
) : AlertDialog.DialogButtonListener {
	override fun onDialogAction(dialog: AlertDialog, action: DialogAction) {
		CustomTabs.launchWithColorRes(activity, Uri.parse(url), linkCallback)
	}
}
