/*
 * Error callback for the view model's settings pipeline when the args are not Existing: it logs
 * the throwable, hands it to the error reporter, then posts SavingState to the UI state.
 */
package app.synodex

import app.synodex.SynoDexViewModel.UiState.PendingState.SavingState
import app.network.ErrorHandler

internal class ConfigErrorHandler(
  private val viewModel: SynoDexViewModel,
  private val errorReporter: ErrorHandler
) : Function1<Throwable, Unit> {
  /**
   * Handles errors during configuration loading.
   */
  override fun invoke(p1: Throwable) {
    x00.a_2.a.e(p1, "Failed to observe configuration")
    errorReporter.handle(p1)
    viewModel.mutableUiState.postValue(SavingState)
  }
}
