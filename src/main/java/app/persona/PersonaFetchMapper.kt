package app.persona

import retrofit2.HttpException
import retrofit2.Response

internal class PersonaFetchMapper(public val repository: PersonaRepositoryImpl, private val personaId: String) : ix.h_2<Response<*>, cx.a_2> {

    /**
     * On success the persona's contents are listed again, and the result completes once that list
     * arrives. A failure becomes an HttpException.
     */
    override fun apply(t: Response<*>): cx.a_2 {
        return if (t.isSuccessful) {
            repository.listContents(personaId)
                    .let {
                        nx.i_2(it) }
        } else {
            nx.d_2(HttpException(t))
        }
    }
}
