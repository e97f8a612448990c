package selection

import io.reactivex.functions.Action

/**
 * Action that reloads the selection data through the view model's loader.
 */
internal class RefreshRunnable(
    private val viewModel: CydadorSelectionViewModel,
) : Action {

    /**
     * Only reloads; refresh indicator state is left to the observers.
     */
    override fun run() {
        viewModel.cydadorSync.reset()
    }
}
