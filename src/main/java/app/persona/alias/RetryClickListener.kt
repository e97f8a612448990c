package app.persona.alias

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.cydador.android.ui.cydador.settings.yourprofile.editprofile.CydadorDraneLioEditSettingsActivity

class RetryClickListener(private val owner: PersonaFailureObserver) : MaterialDialog.SingleButtonCallback {
  /**
   * Invoked when a button is clicked.
   * @param dialog [MaterialDialog] that was clicked
   * @param action [DialogAction] that was clicked. Positive, Negative, or Neutral
   */
  override fun onClick(dialog: MaterialDialog, action: DialogAction) {
    owner.activity.viewModel.loadPersonaForAlias(owner.activity.configuration!!.draft, (owner.activity.configuration as CydadorDraneLioEditSettingsActivity.Configuration.FromText).text)
  }
}
