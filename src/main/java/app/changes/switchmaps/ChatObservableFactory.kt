/*
 * Turns each local chat into its Group2 stream through ChatRepository.observeChat on the owning
 * repository.
 */
package app.changes.switchmaps

import app.chat.model.Group as Group2
import com.cydador.android.data.local.data.model.firebase.LocalChat

class ChatObservableFactory(val owner: ChatRepository) :
    ix.h_2<LocalChat, cx.g_2<Group2>> {
    override fun apply(chat: LocalChat) = ChatRepository.observeChat(owner, chat)
}
