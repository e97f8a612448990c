/*
 * Combines a chat persona with its stored complete persona into a GroupMember.
 */
package app.changes.switchmaps

import app.chat.model.GroupMember
import com.cydador.android.data.local.data.model.firebase.LocalChatPersona
import com.cydador.android.data.local.data.model.persona.LocalCompletePersona
import app.membership2.Role

/**
 * Maps from a [LocalChatPersona] to a [GroupMember] by extracting the required fields
 */
class PersonaDomainMapper(
    val chatPersona: LocalChatPersona
) :
    ix.h_2<LocalCompletePersona, GroupMember> {
    /**
     * Admin is true if any role key resolves to Role.ADMIN, so an empty role list gives false.
     */
    override fun apply(persona: LocalCompletePersona): GroupMember =
        chatPersona.toDomain(
            persona.persona.name,
            persona.persona.photo,
            persona.persona.displayName,
            persona.persona.roles.any { Role.fromKey(it) == Role.ADMIN }
        )
}
