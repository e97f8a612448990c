/*
 * Menu-load failure callback: passes the throwable to x00.a_2.a.e and the view model's logger,
 * then posts NetworkError for network failures and Error otherwise.
 */
package welrorel

import app.drawer.isNetworkError

class MenuErrorHandler(
    private val viewModel: MenuViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        x00.a_2.a.e(throwable, "Failed to get menu")

        viewModel.logger.handle(throwable)

        if (throwable.isNetworkError()) {
            viewModel.mutableState.postValue(MenuViewModel.MenuState.NetworkError)
        } else {
            viewModel.mutableState.postValue(MenuViewModel.MenuState.Error)
        }
    }
}
