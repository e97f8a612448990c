package app.briteto

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.cydador.android.ui.copy.BriteToActivity

/**
 * Closes the copy screen once the per-cydador failure dialog is acknowledged.
 */
class FinishOnIndividualErrorListener(
  val activity: BriteToActivity
) : MaterialDialog.SingleButtonCallback {

  override fun onClick(dialog: MaterialDialog, button: DialogAction) {
    activity.finish()
  }
}
