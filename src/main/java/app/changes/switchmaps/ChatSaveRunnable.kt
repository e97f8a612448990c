package app.changes.switchmaps

import com.cydador.android.data.firebase.model.FirebaseChat
import com.cydador.android.data.local.data.model.firebase.LocalChatPersona

/**
 * Save the given chat to the device
 */
class ChatSaveRunnable(
    val owner: ChatRepository,
    val firebaseChat: FirebaseChat,
    val currentuserId: String
) :
    Runnable {
    /**
     * Old relations are deleted first, so personas dropped from the chat leave no rows.
     */
    override fun run() {
        //Remove the old relations
        owner.chatPersonaDao.deleteChatPersonas(firebaseChat.id!!)
        //Save the chat
        owner.chatDao.insertChat(firebaseChat.toLocal(currentuserId))
        // members must not be null, or this throws. A false flag sets blocked. inactive is
        // true only for ids in inactiveMembers.
        owner.chatPersonaDao.insertChatPersonas(firebaseChat.members!!.map { (persona, participant) ->

            LocalChatPersona(
                chatId = firebaseChat.id,
                personaId = persona,
                blocked = !participant,
                inactive = firebaseChat.inactiveMembers?.containsKey(persona) ?: false
            )
        })
    }
}
