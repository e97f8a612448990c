package selection

import io.reactivex.functions.Action

/**
 * Action that emits the view model's open-list event.
 */
internal class NotifyRunnable(
    private val viewModel: CydadorSelectionViewModel,
) : Action {

    /**
     * Emits the same createCydadorLaunch ToggleClickHandler fires when nothing is selected.
     */
    override fun run() {
        viewModel.createCydadorLaunch.d(Unit)
    }
}
