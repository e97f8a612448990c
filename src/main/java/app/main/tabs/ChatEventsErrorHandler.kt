package app.main.tabs

/**
 * Handles an error observing chat events, reporting it to the [BaseViewModel.errorReporter]
 */
class ChatEventsErrorHandler(val viewModel: BaseViewModel) : (Throwable) -> Unit {

  override fun invoke(e: Throwable) {
    x00.a_2.a.e(e, "Failed to react to chat events")
    viewModel.errorReporter.handle(e)
  }
}
