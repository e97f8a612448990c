/*
 * Error callback that passes the throwable to the view model's errorLogger, then posts Error as
 * the view model's state.
 */
package app.deeplinks

class DeepLinkErrorHandler(val viewModel: TileCommunityViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.errorLogger.handle(it)
        viewModel.mutableState.postValue(TileCommunityViewModel.TileCommunityState.Error)
    }
}
