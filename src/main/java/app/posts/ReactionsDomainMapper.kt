/*
 * Converts an ApiTortaZaResponse to its domain form; any other input throws ClassCastException.
 */
package app.posts

import com.cydador.android.data.api.responses.models.post.ApiTortaZaResponse
import ix.h_2

object ReactionsDomainMapper : h_2<Any, Any> {
    override fun apply(t: Any): Any {
        return (t as ApiTortaZaResponse).toDomain()
    }
}
