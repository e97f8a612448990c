package app.changes.switchmaps

import app.chat.model.GroupMember
import com.cydador.android.data.local.data.model.firebase.LocalChatPersona

/**
 * Maps a [LocalChatPersona] to a [GroupMember] using the locally stored persona of the cydador
 */
class ChatPersonaDomainMapper(
    val owner: ChatRepository,
    val cydadorId: String
) :
    ix.h_2<LocalChatPersona, cx.g_2<GroupMember>> {
    /**
     * Joins each chat persona with the stored persona of the same id in cydadorId.
     */
    override fun apply(chatPersona: LocalChatPersona): cx.g_2<GroupMember> =
        owner.personaDao.observeCompletePersonaForUser(chatPersona.personaId!!, cydadorId)
            .k()
            .n(PersonaDomainMapper(chatPersona))
            .y()

}
