/*
 * Turns each Text's value into a Grouping and wraps the list in a Loaded state; an empty set gives
 * an empty Loaded list.
 */
package app.talveren

import app.model14.Text
import io.reactivex.functions.Function

internal object GroupingMapper : Function<Set<Text>, TalveRenViewModel.PickerState> {
    override fun apply(allGroupings: Set<Text>): TalveRenViewModel.PickerState {
      return TalveRenViewModel.PickerState.Loaded(
        allGroupings.map { group ->
          Grouping(group.value)
        }
      )
    }
  }
