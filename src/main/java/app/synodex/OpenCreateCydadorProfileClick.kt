/*
 * Click handler on the prompt screen that launches the profile-creation screen through an intent
 * action bound to this app's package, then finishes the prompt.
 */
package app.synodex

import android.content.Intent
import android.view.View
import app.calendar.withPackage
import app.model6.FlaggedValue
import com.cydador.android.ui.synodex.CreateCydadorSynoDexPromptActivity

internal class OpenCreateCydadorProfileClick(
  private val activity: CreateCydadorSynoDexPromptActivity
) : Function1<View, Unit> {
  override fun invoke(p1: View) {
    // Both values are read from the view model before launching, so they travel together as one
    // FlaggedValue extra.
    val draft = activity.viewModel().draft
    val enabled = activity.viewModel().enabled
    activity.run {
      startActivity(
          Intent(
              "action.launch.createpadoqprofile"
          ).withPackage(
              activity
          ).putExtra("arg.createpadoqprofile.configuration", FlaggedValue(draft, enabled))
      )
      // finish runs after startActivity, so the prompt is closed once the next screen is
      // requested.
      finish()
    }
  }
}
