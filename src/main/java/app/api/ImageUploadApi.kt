/*
 * Uploads JPEG data to an absolute URL given by the caller, bypassing the base URL.
 */
package app.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Url
import cx.v_2
import okhttp3.RequestBody
import okhttp3.ResponseBody

interface ImageUploadApi {

    /**
     * The declared header sends the body as image/jpeg.
     */
    @PUT
    @Headers("Content-Type: image/jpeg")
    fun uploadImage(
        @Url uploadUrl: String,
        @Body file: RequestBody
    ): v_2<Response<ResponseBody>>
}
