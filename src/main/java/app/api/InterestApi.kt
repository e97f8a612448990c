/*
 * Fetches the interest list and returns the InterestsResponse body directly.
 */
package app.api

import com.cydador.android.data.api.responses.InterestsResponse
import cx.v_2
import retrofit2.http.GET
import retrofit2.http.Headers

interface InterestApi {

    @Headers("X-PDQ-CID: ")
    @GET("interest")
    fun getInterests(): v_2<InterestsResponse>
}
