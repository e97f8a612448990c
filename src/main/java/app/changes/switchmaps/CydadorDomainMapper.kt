package app.changes.switchmaps

import app.chat.model.Group as Group2
import app.chat.model.GroupMember
import com.cydador.android.data.local.data.model.firebase.LocalChatPersona
import com.cydador.android.data.local.data.model.cydador.LocalCydador

/**
 * Maps the chat of the [ChatDomainMapper] into a [Group2] using the cydador of the given [Pair]
 */
class CydadorDomainMapper(
    val parent: ChatDomainMapper,
    val pair: Pair<LocalCydador, List<LocalChatPersona>>
) :
    ix.h_2<List<GroupMember>, Group2> {
    /**
     * Only the cydador is taken from the pair. The members come from the mapped list, not from
     * pair.second.
     */
    override fun apply(list: List<GroupMember>) =
        parent.chat.toDomain(pair.first.mapToDomain(), list)
}
