/*
 * Error callback for deleting a message. It passes the throwable onward with the chat notes, owner
 * id, subtitle and message id, then publishes a failed LoadState.
 */
package app.chat

import attachment.Task2
import kotlin.jvm.internal.Lambda
import post.Post

internal class DeleteMessageFailure(
    val viewModel: ChatViewModel,
    val chat: Task2,
    val message: Post,
) : Lambda<Unit>(1), Function1<Throwable, Unit> {

    override fun invoke(p1: Throwable) {
        x00.a_2.a.e(
            p1,
            "Deleting message failed [id:${chat.notes}" +
                ",hub:${chat.owner?.id}" +
                ",persona:${chat.subtitle}" +
                ",message:${message.id}"
        )
        // DeleteStateObserver shows the delete-failure toast when failure is set.
        viewModel.uiState.j(ChatViewModel.LoadState(failure = p1))
    }
}
