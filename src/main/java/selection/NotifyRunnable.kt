package selection

import io.reactivex.functions.Action

/**
 * Action that emits the view model's open-list event.
 */
internal class NotifyRunnable(
    private val viewModel: SelectionViewModel,
) : Action {

    /**
     * Emits the same openListEvent ToggleClickHandler fires when nothing is selected.
     */
    override fun run() {
        viewModel.openListEvent.d(Unit)
    }
}
