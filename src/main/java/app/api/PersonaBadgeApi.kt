/*
 * Declares upload, replacement and deletion of persona badges for a cydador, and the assignment of
 * badges to a persona.
 */
package app.api

import app.models2.BadgeList
import app.models2.ImageAttachment
import com.cydador.android.data.api.responses.models.post.ApiMediaAttachment
import cx.a_2
import cx.v_2
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PersonaBadgeApi {

    /**
     * Returns the uploaded badge as an ApiMediaAttachment body, so its id can be used in the calls
     * below.
     */
    @POST("cydador/{name}/persona-badge/")
    fun uploadPersonaBadge(
        @Path("name") name: String,
        @Body image: ImageAttachment
    ): v_2<ApiMediaAttachment>

    /**
     * The raw RequestBody is sent unchanged with its own content type.
     */
    @PUT("cydador/{name}/persona-badge/{id}")
    fun updatePersonaBadge(
        @Path("name") name: String,
        @Path("id") id: String,
        @Body body: RequestBody
    ): a_2

    @DELETE("cydador/{name}/persona-badge/{id}")
    fun deletePersonaBadge(
        @Path("name") name: String,
        @Path("id") id: String
    ): a_2

    /**
     * PUT sends the whole BadgeList for the persona alias, under the persona path rather than the
     * persona-badge path.
     */
    @PUT("cydador/{name}/persona/{alias}/badges")
    fun updatePersonaBadges(
        @Path("name") name: String,
        @Path("alias") alias: String,
        @Body request: BadgeList
    ): a_2

}
