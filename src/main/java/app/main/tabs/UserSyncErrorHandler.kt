package app.main.tabs

/**
 * Handles an error received from a [BaseViewModel.profileSource], reporting it to the
 * [BaseViewModel.errorReporter]
 */
class UserSyncErrorHandler(val viewModel: BaseViewModel) : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    x00.a_2.a.e(e, "Failed to synchronise current user")
    viewModel.errorReporter.handle(e)
  }
}
