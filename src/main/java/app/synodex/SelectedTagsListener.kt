/*
 * Receives rich tag selections, refreshes the activity's tag display, and stores the set as the
 * view model's snapshot for buildRequest.
 */
package app.synodex

import app.synodex.RichTagResultListener
import com.cydador.android.ui.synodex.SynoDexActivity

internal class SelectedTagsListener(
  private val activity: SynoDexActivity
) : RichTagResultListener() {
  override fun onTagsSelected(tags: Set<String>) {
    SynoDexActivity.refreshTags(activity, tags)
    activity.viewModel().selectedTagsSnapshot = tags
  }
}
