/*
 * Turns a fetched Group2 into an OpenChatReady for openChatResult.j. It pairs the group's id with
 * the view model's current communityId and the personaId given at construction.
 */
package app.persona3

import app.membership2.Group2
import app.persona3.PersonasViewModel.OpenChatState.OpenChatReady

class OpenChatSuccessHandler(
  val viewModel: PersonasViewModel,
  val personaId: String?
) : (Group2) -> Unit {

  override fun invoke(chat: Group2) {
    // personaId fills chatTitle, so the chat screen's title extra carries the persona id.
    viewModel.openChatResult.j(
        OpenChatReady(
            communityId = viewModel.communityId,
            chatId = chat.id,
            chatTitle = personaId
        )
    )
  }

}
