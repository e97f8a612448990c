/*
 * Uploads a file for a role to an absolute URL given by the caller.
 */
package app.api

import cx.v_2
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface RoleImageUploadApi {

    /**
     * The role query is added to the absolute uploadUrl and left out when roleCategory is null. No
     * content type is declared, so the body's own type is sent.
     */
    @PUT
    fun uploadRoleImage(
        @Url uploadUrl: String,
        @Body file: RequestBody,
        @Query("role") roleCategory: String?
    ): v_2<Response<Void>>
}
