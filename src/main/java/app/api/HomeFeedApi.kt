package app.api

import com.cydador.android.data.api.responses.HomefeedResponse
import cx.v_2
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface HomeFeedApi {

    /**
     * A null filter or search is left out of the query.
     */
    @GET("home/feed")
    fun getHomeFeed(
        @Query("filter") filter: String?,
        @Query("search") search: String?
    ): v_2<Response<HomefeedResponse>>
}
