/*
 * Success callback for hiding a message. It logs the chat and message ids and sets sendState to an
 * ErrorState with isRetry set.
 */
package app.chat

import attachment.Task2
import logging.Logger
import post.Post

class HideMessageAction(
    private val viewModel: ChatViewModel,
    private val chat: Task2,
    private val message: Post
) : () -> Unit {

    override fun invoke() {
        Logger.info("Message hidden successfully [id:${chat.notes},cydador:${chat.owner?.id},persona:${chat.subtitle},message:${message.id}")
        viewModel.sendState.value = ChatViewModel.ErrorState(isRetry = true)
    }
}
