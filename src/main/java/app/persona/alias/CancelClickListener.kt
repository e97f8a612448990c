package app.persona.alias

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

class CancelClickListener(private val owner: PersonaFailureObserver) : MaterialDialog.SingleButtonCallback {
  /**
   * Invoked when a button is clicked.
   * @param dialog [MaterialDialog] that was clicked
   * @param action [DialogAction] that was clicked. Positive, Negative, or Neutral
   */
  override fun onClick(dialog: MaterialDialog, action: DialogAction) {
    owner.activity.finish()
  }
}
