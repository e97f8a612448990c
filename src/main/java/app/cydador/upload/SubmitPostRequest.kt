/*
 * Sends the built CommunityRequest through the session's source, cast to CydadorCatalogApi, and
 * returns createCydador's result as Any?. PostUploadOnSubscribe casts that value back to a Single
 * of Response<ResponseBody>.
 */
package app.cydador.upload

import app.api.CydadorCatalogApi
import app.models2.CommunityRequest
import io.reactivex.functions.Function

class SubmitPostRequest(private val owner: PostUploadOnSubscribe<*>.Inner) : Function<CommunityRequest, Any?> {
    override fun apply(newCydador: CommunityRequest): Any? {
        val session = owner.outer.session
        val target = when (session.type) {
            0    -> session.source as CydadorCatalogApi
            else -> session.source as CydadorCatalogApi
        }
        // Both branches cast source to CydadorCatalogApi. Any other type throws ClassCastException.
        return target.createCydador(newCydador)
    }

}
