/*
 * Declares search, creation and lookup of cydador entries under the cydador path.
 */
package app.api

import app.models2.CommunityRequest
import com.cydador.android.data.api.responses.ExplorePadoqsResponse
import com.cydador.android.data.api.responses.models.cydador.ApiCydador
import cx.v_2
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CydadorCatalogApi {

    /**
     * The argument named name fills the search query and the one named search fills location. A
     * null argument is left out of the query, so calling with no arguments lists without filters.
     */
    @GET("cydador")
    fun searchPadoqs(
        @Query("search") name: String? = null,
        @Query("location") search: String? = null,
        @Query("group") group: String? = null,
        @Query("category") category: String? = null
    ): v_2<Response<ExplorePadoqsResponse>>

    @POST("cydador")
    fun createCydador(@Body cydadorRequest: CommunityRequest): v_2<Response<ResponseBody>>

    /**
     * Returns the body directly as ApiCydador, with no access to the status code.
     */
    @GET("cydador/{name}")
    fun getCydador(@Path("name") cydadorUri: String): v_2<ApiCydador>

    /**
     * Sends a HEAD request, so the result carries only a status and headers.
     */
    @HEAD("cydador/title/{title}")
    fun deleteCydadorByTitle(@Path("title") title: String): v_2<Response<Void>>
}
