/*
 * Reports each consumed throwable through the view model logger, then publishes it to
 * updateErrorState.
 */
package cydador.settings.ui

import ix.Consumer
import post.data.PostFlags

class SettingsErrorConsumer(private val viewModel: CydadorSettingsViewModel, postFlags: PostFlags, id: String) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        viewModel.logger.report(e)
        viewModel.updateErrorState.value = e
    }
}
