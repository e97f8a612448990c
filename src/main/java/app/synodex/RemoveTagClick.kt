/*
 * Removes one tag string from the view model's selected tags and drops the selected users that
 * match it. Both sets are replaced with new copies instead of being changed in place.
 */
package app.synodex

import app.file.FilePair
import com.cydador.android.ui.synodex.SynoDexActivity

internal class RemoveTagClick(
  private val activity: SynoDexActivity
) : Function1<String, Unit> {
  override fun invoke(p1: String) {
    val viewModel = activity.viewModel()
    val collectionDest = mutableSetOf<String>()
    // The !! operators expect both sets to already hold values; a null value throws here.
    collectionDest.addAll(viewModel.selectedTags.value!!)
    collectionDest.remove(p1)
    viewModel.selectedTags.value = collectionDest
    val collectionDest2 = mutableSetOf<FilePair>()
    collectionDest2.addAll(viewModel.selectedUsers.value!!)
    // MatchesUriPredicate built from the tag decides which users match, and removeAll drops every
    // one of them.
    collectionDest2.removeAll(
        MatchesUriPredicate(
            p1
        )
    )
    viewModel.selectedUsers.value = collectionDest2
  }
}
