/*
 * Closes the copy screen on click, but ignores the click while a copy is running.
 */
package app.briteto

import android.view.View
import com.cydador.android.ui.copy.BriteToActivity

class CloseOnClickListener(val activity: BriteToActivity) :
  View.OnClickListener {
  override fun onClick(v: View) {
    val status = activity.viewModel.copyState.value
    if (status != null && status.copying) {
      return
    }
    activity.finish()
  }
}
