/*
 * Ignores its string argument and resets the activity view model's tag state to an empty set.
 */
package app.synodex

import com.cydador.android.ui.synodex.SynoDexActivity

internal class ClearTagsClick(
  private val activity: SynoDexActivity
) : Function1<String, Unit> {
  override fun invoke(p1: String) {
    activity.run {
      viewModel().tagsState.value = mutableSetOf()
    }
  }
}
