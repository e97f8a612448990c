/*
 * Callback that marks deletion as finished by setting deleteState to Success.
 */
package cydador.settings.ui

class SettingsRefreshAction(private val viewModel: CydadorSettingsViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.deleteState.value = CydadorSettingsViewModel.DeleteState.Success
    }
}
