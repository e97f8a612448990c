/*
 * Passes a failed cydador fetch to x00.a_2.a.e and posts it to syncErrorState.
 */
package cydador.settings.ui

internal class SyncErrorHandler(private val viewModel: CydadorSettingsViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        x00.a_2.a.e(error, "sync failed")
        viewModel.syncErrorState.postValue(error)
    }
}
