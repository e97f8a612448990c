/*
 * Patches a cydador with a PromoImageRequest and uploads JPEG data to a URL given by the caller.
 */
package app.api

import app.models2.PromoImageRequest
import cx.v_2
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.PUT
import retrofit2.http.Url

interface CydadorImageApi {

    @PATCH("cydador/{name}")
    fun updateCydador(
        @Path("name") cydadorUri: String,
        @Body updateCydadorRequest: PromoImageRequest
    ): v_2<Response<Void>>

    /**
     * The absolute uploadUrl replaces the base URL, and the declared header sends the body as
     * image/jpeg.
     */
    @PUT
    @Headers("Content-Type: image/jpeg")
    fun uploadJpegImage(
        @Url uploadUrl: String,
        @Body file: RequestBody
    ): v_2<Response<ResponseBody>>

}
