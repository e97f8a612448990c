/*
 * Handles a failed chat fetch by passing the throwable to x00.a_2.a.e, then hands OpenChatError to
 * openChatResult.j.
 */
package app.persona3

import app.persona3.PersonasViewModel.OpenChatState.OpenChatError

class OpenChatErrorHandler(val viewModel: PersonasViewModel) : (Throwable) -> Unit {

  override fun invoke(error: Throwable) {
    x00.a_2.a.e(error, "Unable to open chat")
    viewModel.openChatResult.j(OpenChatError)
  }

}
