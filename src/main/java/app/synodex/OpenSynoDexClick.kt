/*
 * Click handler on the prompt screen that opens SynoDexActivity with a Draft configuration. The
 * Draft is built from the view model's draft and caption, and then the prompt is finished.
 */
package app.synodex

import android.content.Intent
import android.view.View
import com.cydador.android.ui.synodex.CreateCydadorSynoDexPromptActivity
import com.cydador.android.ui.synodex.SynoDexActivity
import com.cydador.android.ui.synodex.SynoDexActivity.Config.Draft

internal class OpenSynoDexClick(
  private val activity: CreateCydadorSynoDexPromptActivity
) : Function1<View, Unit> {
  override fun invoke(p1: View) {
    activity.run {
      startActivity(
          Intent(
              this,
              SynoDexActivity::class.java
          ).putExtra("arg.synodex.configuration", Draft(viewModel().draft, viewModel().caption))
      )
      // Finishing after the launch takes the prompt off the back stack behind the new screen.
      finish()
    }
  }
}
