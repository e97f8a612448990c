/*
 * Writes each non-null field of the owner's update to the local store once the persona arrives.
 * The name is written as status, currentUser as the flag and details as settings.
 */
package app.persona

import com.cydador.android.data.local.data.model.persona.LocalPersona
import dates.toOffsetDateTime
import m00.m_2
import m00.p_2
import java.util.Date

internal class PersonaSaveConsumer(private val owner: PersonaUpdateMapper) : ix.f_2<LocalPersona> {

    override fun accept(t: LocalPersona) {
        owner.name?.let { owner.owner.localStore.updatePersonaStatus(owner.personaId, owner.userId, it) }
        owner.currentUser?.let { owner.owner.localStore.updatePersonaFlag(owner.personaId, owner.userId, it) }
        // A null details date passes null to updatePersonaSettings, and null entries become an
        // empty list.
        owner.details?.let { details ->
            owner.owner.localStore.updatePersonaSettings(owner.personaId, owner.userId,
                    details.date?.let { Date(p_2.c0(it.toOffsetDateTime(), m_2.C("UTC")).L().O()) },
                    details.entries.orEmpty())
        }
    }
}
