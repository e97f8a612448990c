/*
 * Finishes the activity when the general error dialog's button is pressed, so acknowledging the
 * error ends the screen.
 */
package app.briteto

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.cydador.android.ui.copy.BriteToActivity

class FinishOnErrorDialogListener(
  val activity: BriteToActivity
) : MaterialDialog.SingleButtonCallback {

  override fun onClick(dialog: MaterialDialog, button: DialogAction) {
    activity.finish()
  }
}
