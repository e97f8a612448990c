/*
 * Supplies a LeaveCommunityHandler built from the view model's author, disposables, leave state
 * and leave-handler dependencies, plus the two injected sources.
 */
package cydador.settings.ui

import app.network.ErrorHandler
import community.leave.LeaveCommunityHandler
import mu.PersonaRepository

class SettingsViewModelProvider(private val viewModel: CydadorSettingsViewModel, private val sessionSource: PersonaRepository, private val profileSource: ErrorHandler) : Function0<LeaveCommunityHandler> {
    override fun invoke(): LeaveCommunityHandler {
        // Each call builds a new handler, so it reads the author and dependencies as they are at
        // call time.
        return LeaveCommunityHandler(viewModel.cydador.author, viewModel.disposables, viewModel.leaveState, sessionSource, profileSource, viewModel.leaveCydadorHandler.dependencies)
    }
}
