/*
 * Declares document upload and deletion for a cydador, plus a raw file upload to a URL given by
 * the caller.
 */
package app.api

import app.models2.ImageAttachment
import cx.v_2
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.PUT
import retrofit2.http.Url

interface CydadorDocApi {

    @POST("cydador/{name}/doc/")
    fun uploadCydadorDoc(
        @Path("name") name: String,
        @Body image: ImageAttachment
    ): v_2<Response<Void>>

    @PUT
    fun uploadCydadorFile(
        @Url uploadUrl: String,
        @Body file: RequestBody
    ): v_2<Response<Void>>

    /**
     * The document id is passed in the argument named uri.
     */
    @DELETE("cydador/{name}/doc/{id}")
    fun deleteCydadorDoc(@Path("name") name: String, @Path("id") uri: String): v_2<Response<Void>>
}
