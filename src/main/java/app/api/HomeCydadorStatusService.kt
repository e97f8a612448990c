/*
 * Declares one GET for the home status, returned in a Response so callers read the status code
 * themselves.
 */
package app.api

import com.cydador.android.data.api.responses.HomeCydadorStatusResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET

interface HomeCydadorStatusService {

    @GET("home/cydador/status/")
    fun getHomeCydadorStatus(): Single<Response<HomeCydadorStatusResponse>>

}
