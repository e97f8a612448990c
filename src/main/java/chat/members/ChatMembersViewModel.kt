/*
 * Holds the chat that ChatMembersFragment assigns in onViewCreated and reads when a member is
 * tapped.
 */
package chat.members

import app.feedback.BaseViewModel
import app.network.ErrorHandler
import com.cydador.android.features.chats.model.chat.ChatModel
import persona.PersonaRepository

class ChatMembersViewModel(
    userSession: PersonaRepository,
    errorHandler: ErrorHandler
) : BaseViewModel(userSession, errorHandler) {
    /**
     * Reading this before the fragment assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var chat: ChatModel
}
