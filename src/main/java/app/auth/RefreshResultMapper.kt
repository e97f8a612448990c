/*
 * Turns each refresh-grant response into the CompletableSource that f_2 builds around a
 * TokenRefreshTask, which reads the repository and optional token back through this mapper.
 */
package app.auth

import io.reactivex.CompletableSource
import ix.h_2
import nx.f_2
import retrofit2.Response

class RefreshResultMapper(val outer: AuthRepository, val token: String?) : h_2<Response<*>?, CompletableSource> {

    @Throws(Exception::class)
    override fun apply(t: Response<*>?): CompletableSource {
        return f_2(TokenRefreshTask(this, t!!))
    }
}
