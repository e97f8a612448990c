/*
 * Uploads an ImageAttachment as the avatar of the cydador named by uri.
 */
package app.api

import app.models2.ImageAttachment
import cx.v_2
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface CydadorAvatarApi {

    @POST("cydador/{uri}/avatar")
    fun uploadCydadorAvatar(
        @Path("uri") uri: String,
        @Body image: ImageAttachment
    ): v_2<Response<ResponseBody>>
}
