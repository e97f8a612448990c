/*
 * Declares the endpoints for the signed-in user's profile, avatar, password, email, privileges and
 * messages. Methods wrapped in Response<Void> only expose the status, because no body is read.
 */
package app.api

import app.models2.ImageAttachment
import app.models2.PasswordChangeRequest
import app.models2.EmailChangeRequest
import app.models2.OutgoingMessage
import app.models2.UserProfile
import app.models2.UserRegistration
import com.cydador.android.data.api.responses.ApiUserPrivilegesResponse
import com.cydador.android.data.api.responses.UsersPadoqsResponse
import com.cydador.android.data.api.responses.models.ApiUser
import cx.a_2
import cx.v_2
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.PATCH

interface CurrentUserApi {

    @GET("current-user")
    fun getCurrentUser(): v_2<Response<ApiUser>>

    @DELETE("current-user")
    fun deleteCurrentUser(): a_2

    /**
     * PATCH sends a UserProfile holding only the changes, whereas updateUserByCode replaces a user
     * with PUT.
     */
    @PATCH("current-user")
    fun updateCurrentUser(@Body updateUserRequest: UserProfile): v_2<Response<rz.j0_2>>

    /**
     * The code is percent-encoded into the path, so a slash in it cannot add a path segment.
     */
    @PUT("user/{code}")
    @Headers("X-PDQ-CID: ")
    fun updateUserByCode(
        @Path("code") code: String,
        @Body updateUserRequest: UserRegistration
    ): v_2<Response<rz.j0_2>>

    @POST("current-user/avatar")
    fun uploadCurrentUserAvatar(
        @Body image: ImageAttachment
    ): v_2<Response<ResponseBody>>

    @POST("current-user/password")
    fun changePassword(
        @Body changePasswordRequest: PasswordChangeRequest
    ): v_2<Response<Void>>

    @POST("current-user/email")
    fun changeEmail(@Body changeEmailRequest: EmailChangeRequest): v_2<Response<Void>>

    /**
     * The trailing slash is part of the path and is sent as written.
     */
    @GET("user/privileges/")
    fun getUserPrivileges(): v_2<ApiUserPrivilegesResponse>

    @GET("current-user/cydador")
    fun getCurrentUserPadoqs(): v_2<Response<UsersPadoqsResponse>>

    /**
     * Posts to message/, which is outside the current-user path used by the rest of this
     * interface.
     */
    @POST("message/")
    fun sendMessage(@Body message: OutgoingMessage): a_2
}
