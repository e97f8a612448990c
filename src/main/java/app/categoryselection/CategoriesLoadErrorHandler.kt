/*
 * Handles a failed category load: it logs the throwable, passes it to the error handler, then
 * posts the Empty state to the view model.
 */
package app.categoryselection

import app.network.ErrorHandler
import logging.Logger

class CategoriesLoadErrorHandler(private val presenter: SelectionViewModel, private val repository: ErrorHandler) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Logger.e(p1, "Failed to retrieve categories")
        repository.handle(p1)
        presenter.mutableState.postValue(SelectionViewModel.State.Empty)
        Unit
    }
}
