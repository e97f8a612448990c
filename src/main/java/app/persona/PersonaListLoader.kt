package app.persona

import app.membership2.Group2
import com.cydador.android.data.local.data.model.persona.LocalPersona
import java.util.concurrent.Callable

internal class PersonaListLoader(private val loader: PersonaListMapper, val personas: List<LocalPersona>) : Callable<List<Group2>> {

    override fun call(): List<Group2> {
        // currentPersonaId is set before the cache is read or synced.
        loader.loader.owner.sessionManager.sessionId = loader.loader.personaId
        val oldPersonas = loader.loader.owner.sessionManager.sessionCache
                .getCompletePersonas(loader.loader.personaId).d().map { it.persona }

        val oldMap = oldPersonas.associateBy { it.id }
        val personaMap = personas.associateBy { it.id }
        // Ids found only in the fetched list are treated as new.
        val toUpdate = (personaMap - oldMap.keys).values.toList()
        // Personas known on both sides keep their local-only fields; unchanged ones are skipped
        val updatePersonas = (oldMap.keys intersect personaMap.keys).mapNotNull { id ->
            val oldPersona = oldMap[id]!!
            // isCurrentUser and permittedPostTypes always take the old value, while the two fields
            // below take it only when the fetched one is null.
            personaMap[id]!!.let { newPersona ->
                newPersona.isCurrentUser = oldPersona.isCurrentUser
                newPersona.permittedPostTypes = oldPersona.permittedPostTypes
                newPersona
            }.let { newPersona ->
                if (newPersona.requiredInfo == null) newPersona.requiredInfo = oldPersona.requiredInfo
                newPersona
            }.let { newPersona ->
                if (newPersona.detailsLastUpdated == null) newPersona.detailsLastUpdated = oldPersona.detailsLastUpdated
                newPersona
            }.takeIf { oldPersona != it }
        }

        // Only new and changed personas are synced, so personas missing from the fetched list stay
        // in the cache.
        loader.loader.owner.sessionManager.sessionCache.syncPersonas(toUpdate, updatePersonas)
        // Result order is new, then known (changed or not), then cached-only.
        // Example: old {a,b,c} and fetched {b,c,d} with only c changed give [d, b, c, a].
        val newPersonas = toUpdate.toMutableList().apply {
            addAll(personaMap.values - toUpdate.toSet())
            addAll((oldMap - personaMap.keys).map { it.value })
        }.map {
            it.mapToDomain()
        }

        return newPersonas
    }
}
