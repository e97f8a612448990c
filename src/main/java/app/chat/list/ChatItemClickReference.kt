/*
 * Handles a tap on a chat row: it records the chat as active in the fragment's view model and
 * clears the pinned flag on the matching entry of the current chat list. It then launches the chat
 * screen through an implicit intent that carries a TokenSource.
 */
package app.chat.list

import android.content.Intent
import app.intents.withPackage
import app.model6.PaymentSource
import attachment.Task2

internal class ChatItemClickReference(private val fragment: MessagingFragment) :
    (Task2) -> Unit {
    override fun invoke(chat: Task2) {
        val viewModel = fragment.viewModel
        viewModel.activeChatId = chat.notes
        val iterable = viewModel.chats.value
        if (iterable != null) {
            // Entries are matched by notes, so an entry equal by id but held as a different
            // instance is updated too; with no match the list is left as it is.
            val openedChat = iterable.firstOrNull { it.notes == chat.notes }
            if (openedChat != null) {
                // The list binding treats a chat with visible null as unread only while pinned is
                // true, so clearing it makes that row render as read.
                openedChat.pinned = false
            }
        }
        val context = fragment.requireContext()
        // The chat screen receives the owner's author as the padoq id and notes as the chat id.
        val arguments =
            PaymentSource.TokenSource(chat.owner!!.author, chat.notes)
        fragment.startActivity(
            Intent("action.launch.chat")
                .withPackage(context)
                .putExtra(
                    "arg.chat.configuration",
                    arguments
                )
        )
    }
}
