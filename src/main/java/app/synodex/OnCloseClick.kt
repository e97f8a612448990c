/*
 * Click handler that ignores the view and closes the screen through the activity's static
 * closeScreen helper.
 */
package app.synodex

import android.view.View
import com.cydador.android.ui.synodex.SynoDexActivity

internal class OnCloseClick(private val activity: SynoDexActivity) : Function1<View, Unit> {
  override fun invoke(p1: View) {
    SynoDexActivity.closeScreen(activity)
  }
}
