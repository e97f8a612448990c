/*
 * Keeps one persona in step with the server by supplying the hooks of a NetworkBoundResource.
 * Stored rows are observed from the DAO by the context's personaId, and the current persona is
 * fetched from the API. Responses are turned into a LocalCompletePersona and written back, and
 * stored rows are mapped to Person for the emitter. The ScreenState from the context goes to that
 * resource along with the emitter, and CompletePersonaMapper is the local-to-domain step.
 */
package app.persona2

import app.api.CydadorPersonaApi
import app.membership2.Group2 as Person
import app.repository.NetworkBoundResource
import app.resource.Resource
import com.cydador.android.data.api.responses.models.persona.ApiPersona
import com.cydador.android.data.local.data.model.persona.LocalCompletePersona
import com.cydador.android.data.local.data.model.persona.toLocal
import cx.g_2
import cx.i_2
import cx.v_2
import ix.h_2
import jumps.SkipSignal
import retrofit2.HttpException
import retrofit2.Response

class PersonaSyncer(val context: PersonaFetchContext) : i_2<Resource<Person>> {

    /**
     * Each call builds a new anonymous resource for this emitter, and no reference to it is kept
     * here.
     */
    override fun a(emitter: cx.h_2<Resource<Person>>) {

        object : NetworkBoundResource<LocalCompletePersona, ApiPersona, Person>(emitter, context.avatarUploader) {

            override fun loadFromDisk(): g_2<LocalCompletePersona> {
                return context.personaDao.observeCompletePersonaForTag(context.personaId)
            }

            override fun createCall(): v_2<Response<ApiPersona>> {
                // The cast relies on PersonaFetchContext's constructor taking a CydadorPersonaApi
                // and handing it to ApiContext.
                return (context.api as CydadorPersonaApi).getCurrentPersona(context.personaId)
            }

            // A persona the server no longer knows (404) is reported as SkipSignal
            override fun mapError(throwable: Throwable): Throwable =
                if (throwable is HttpException && throwable.code() == 404)
                    /**
                     * Only an HttpException with code 404 matches; a 500, or any non-HTTP
                     * exception, is returned as the same throwable.
                     */
                    SkipSignal(1)
                else throwable

            override fun getDomainMapper(): h_2<LocalCompletePersona, Person> = CompletePersonaMapper

            override fun getRemoteMapper(): h_2<ApiPersona, LocalCompletePersona> {
                return object : h_2<ApiPersona, LocalCompletePersona> {
                    override fun apply(source: ApiPersona): LocalCompletePersona {
                        val completePersona = LocalCompletePersona()
                        // Converted with the context's personaId, the same value that loadFromDisk
                        // and saveCallResult query by.
                        val localPersona = source.toLocal(context.personaId)
                        localPersona.isCurrentUser = true
                        completePersona.persona = localPersona
                        // Absent preferences give an empty list, otherwise a one-element list;
                        // when preferences are present, source.id must be non-null or the !!
                        // throws NullPointerException.
                        completePersona.notificationPrefs = (source.notificationPreferences?.let { listOf(it.toLocal(source.id!!)) }
                            ?: emptyList())
                        return completePersona
                    }
                }
            }

            /**
             * localPerson must be a LocalCompletePersona, as built by getRemoteMapper; any other
             * type fails this cast.
             */
            override fun saveCallResult(localPerson: Any) {
                val completePersona = localPerson as LocalCompletePersona
                val existingCompletePersona =
                    context.personaDao.getLatestCompletePersona(context.personaId).b()
                // Stored whole where she has no persona or no flags stored there yet; otherwise both rows are updated.
                if (existingCompletePersona == null || existingCompletePersona.notificationPrefs.isEmpty()) {
                    // This path also runs when a persona row exists but has no preferences stored;
                    // only the first preference entry is ever written.
                    context.personaDao.insertPersona(completePersona.persona)
                    if (!completePersona.notificationPrefs.isEmpty()) {
                        context.personaDao.saveNotificationPreferences(completePersona.notificationPrefs[0])
                    }
                } else {
                    // If the fetched persona brought no preferences, the stored preference row is
                    // left unchanged and only the persona row is updated.
                    context.personaDao.updatePersona(completePersona.persona)
                    if (!completePersona.notificationPrefs.isEmpty()) {
                        context.personaDao.updateNotificationPreferences(completePersona.notificationPrefs[0])
                    }
                }
            }

        }
    }

}

/**
 * Used as the domain mapper above; maps stored rows to Person by calling mapToDomain on the
 * source.
 */
object CompletePersonaMapper : h_2<LocalCompletePersona, Person> {
    override fun apply(source: LocalCompletePersona): Person {
        return source.mapToDomain()
    }
}
