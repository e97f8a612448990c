/*
 * Handles a request to remove a named grouping from the selected list.
 */
package app.talveren

import com.cydador.android.core.ui.features.padoqgrouping.TalveRenActivity

internal class RemoveGroupingAction(private val activity: TalveRenActivity) : (String) -> Boolean {
    override fun invoke(groupingToRemove: String): Boolean {
      activity.viewModel.groupingsBus.value = ArrayList<Grouping>(
        activity.viewModel.groupings.value!!
      ).apply {
        // Matches by name through data class equality; with no match the unchanged copy is still
        // published.
        remove(Grouping(groupingToRemove))
      }
      return false
    }
  }
