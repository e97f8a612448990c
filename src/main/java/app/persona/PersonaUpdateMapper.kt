/*
 * Turns an HTTP response into a cx.a_2. On success, it loads the stored persona for userId and
 * personaId and passes PersonaSaveConsumer to .h to apply the non-null fields. On failure, it
 * wraps an HttpException in nx.d_2.
 */
package app.persona

import app.membership2.DatedEntries
import retrofit2.HttpException
import retrofit2.Response

internal class PersonaUpdateMapper(val owner: PersonaRepositoryImpl,
                                   val userId: String,
                                   val personaId: String,
                                   val name: String?,
                                   val currentUser: Boolean?,
                                   val details: DatedEntries?) : ix.h_2<Response<*>, cx.a_2> {

    override fun apply(t: Response<*>): cx.a_2 {
        return if (t.isSuccessful) {
            nx.i_2(owner.localStore.getPersonaForUser(userId, personaId)
                    .h(PersonaSaveConsumer(this)))
        } else {
            val exception = HttpException(t)
            nx.d_2(exception)
        }
    }
}
