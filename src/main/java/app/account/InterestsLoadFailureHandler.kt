/*
 * Handles a failed interests load: it logs the error, passes it to the view model's logger, then
 * posts Unavailable.
 */
package app.account

import app.account.CategoriesChooserViewModel.InterestsRetrievalState

class InterestsLoadFailureHandler(private val viewModel: CategoriesChooserViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        x00.a_2.a.e(error, "Failed to get interests")
        viewModel.logger.handle(error)
        viewModel.mutableInterestsState.postValue(InterestsRetrievalState.Unavailable)
    }
}
