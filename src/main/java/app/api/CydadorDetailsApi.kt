package app.api

import app.models2.CommunityProfile
import com.cydador.android.data.api.responses.models.cydador.ApiCydadorDetails
import cx.v_2
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

interface CydadorDetailsApi {
    /**
     * Same path as CydadorCatalogApi.getCydador, read here into ApiCydadorDetails.
     */
    @GET("cydador/{name}")
    fun getCydadorDetails(@Path("name") cydadorName: String): v_2<Response<ApiCydadorDetails>>

    /**
     * CydadorImageApi.updateCydador patches this same path with another body.
     */
    @PATCH("cydador/{name}")
    fun updateCydadorDetails(@Path("name") cydadorName: String, @Body communityProfile: CommunityProfile): v_2<Response<Void>>
}
