/*
 * Fetches the current user's activity list, optionally from a given time.
 */
package app.api

import com.cydador.android.data.api.responses.UserActivitiesResponse
import cx.v_2
import data.api.formatters.ZonedDateTimeRequestFormatter
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface UserActivityApi {

    /**
     * A null from is left out of the query. Otherwise Retrofit converts the formatter to the query
     * string.
     */
    @GET("current-user/activity")
    fun getUserActivities(
        @Query("from") from: ZonedDateTimeRequestFormatter?
    ): v_2<Response<UserActivitiesResponse>>
}
