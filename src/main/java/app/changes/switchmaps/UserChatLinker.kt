package app.changes.switchmaps

import tasks.toCompletable

/**
 * Adds the chat to the chat list of the member that was added to it
 */
class UserChatLinker(val parent: ChatRepository.AddUserChatAction, val personaId: String) :
    cx.e_2 {
    /**
     * The observer completes once the write is done. The key path is
     * cydadorId/users/<personaId>/chats/<chatId>, with true.
     */
    override fun b(observer: cx.c_2) {
        parent.chatRepository.firebaseRoot.h(parent.cydadorId)
            .h("users")
            .h(personaId)
            .h("chats")
            .h(parent.chatId)
            .l(true)
            .toCompletable()
            .b(observer)
    }
}
