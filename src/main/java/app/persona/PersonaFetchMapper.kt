package app.persona

import retrofit2.HttpException
import retrofit2.Response

internal class PersonaFetchMapper(public val repository: PersonaRepositoryImpl, private val personaId: String) : ix.h_2<Response<*>, cx.a_2> {

    /**
     * On success the persona's contents are listed and that value is passed twice to
     * toCompletable. A failure becomes an HttpException.
     */
    override fun apply(t: Response<*>): cx.a_2 {
        return if (t.isSuccessful) {
            repository.listContents(personaId)
                    .let {
                        PersonaCompletables.toCompletable(it, it) }
        } else {
            nx.d_2(HttpException(t))
        }
    }
}
