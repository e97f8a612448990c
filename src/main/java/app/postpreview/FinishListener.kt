/*
 * Dialog button callback that finishes the preview activity, whichever button was pressed.
 */
package app.postpreview

import com.cydador.android.ui.padoqprofile.post.PostPreviewActivity
import dialogs.AlertDialog
import com.afollestad.materialdialogs.DialogAction

class FinishListener(private val activity: PostPreviewActivity) : AlertDialog.ButtonCallback {
	override fun onClick(dialog: AlertDialog, which: DialogAction) {
		activity.finish()
	}
}
