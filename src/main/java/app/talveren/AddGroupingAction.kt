/*
 * Handles a request to add a named grouping by publishing a new selected-groupings list on the
 * view model.
 */
package app.talveren

import com.cydador.android.core.ui.features.padoqgrouping.TalveRenActivity

internal class AddGroupingAction(private val activity: TalveRenActivity) : (String) -> Boolean {
    override fun invoke(newGroupingName: String): Boolean {
      val currentGroupings = activity.viewModel.groupings.value ?: emptyList()
      // Only add the grouping when it is not selected yet
      if (currentGroupings.none { it.name == newGroupingName }) {
        // A copy with the new grouping appended is published, leaving the previous list instance
        // untouched.
        activity.viewModel.groupingsBus.value = ArrayList(activity.viewModel.groupings.value!!).apply {
          add(Grouping(newGroupingName))
        }
      }
      return false
    }
  }
