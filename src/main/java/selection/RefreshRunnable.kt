package selection

import io.reactivex.functions.Action

/**
 * Action that drops the stored create-cydador draft, so the create flow starts afresh.
 */
internal class RefreshRunnable(
    private val viewModel: CydadorSelectionViewModel,
) : Action {

    /**
     * Only resets the draft; the launch that follows is NotifyRunnable's.
     */
    override fun run() {
        viewModel.cydadorSync.reset()
    }
}
