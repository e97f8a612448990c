package app.changes.switchmaps

import app.chat.model.Group as Group2
import com.cydador.android.data.local.data.model.firebase.LocalChat
import com.cydador.android.data.local.data.model.firebase.LocalChatPersona
import com.cydador.android.data.local.data.model.cydador.LocalCydador

/**
 * Given a [Pair] of a cydador and the chat's personas, this class maps the personas into
 * members and the chat into a [Group2]
 */
class ChatDomainMapper(
    val owner: ChatRepository,
    val chat: LocalChat
) :
    ix.h_2<Pair<LocalCydador, List<LocalChatPersona>>, cx.g_2<Group2>> {
    /**
     * Members are looked up in chat.cydadorId, not in the cydador of the pair. CydadorDomainMapper then
     * builds the Group2.
     */
    override fun apply(pair: Pair<LocalCydador, List<LocalChatPersona>>) =
        ChatRepository.toDomainMembers(
            owner,
            pair.second,
            chat.cydadorId!!
        )
            .o(CydadorDomainMapper(this, pair))
}
