/*
 * Completion callback for deleting a message: passes a success line with chat notes, owner id,
 * subtitle and message id, then publishes a finished state.
 */
package app.chat

import attachment.Task2
import kotlin.jvm.internal.Lambda
import post.Post

internal class DeleteMessageSuccess(
    val viewModel: ChatViewModel,
    val chat: Task2,
    val message: Post,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        x00.a_2.a.a(
            "Message deleted successfully [id:${chat.notes}" +
                ",hub:${chat.owner?.id}" +
                ",persona:${chat.subtitle}" +
                ",message:${message.id}"
        )
        // Publishes a LoadState with isDone set.
        viewModel.uiState.j(ChatViewModel.LoadState(isDone = true))
    }
}
