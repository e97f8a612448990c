/*
 * Posts a successful load state to the given event channel, as load()'s success callback.
 */
package app.talveren

import events.EventChannel

internal class StatePoster(private val channel: EventChannel<TalveRenViewModel.PickerState>) : (TalveRenViewModel.PickerState) -> Unit {
    override fun invoke(state: TalveRenViewModel.PickerState) {
      channel.postValue(state)
    }
  }
