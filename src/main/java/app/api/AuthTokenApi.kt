/*
 * Declares the token and contact-token endpoints. Most of them post form fields to the same token
 * path and differ only in grant fields. Results come back as v_2, wrapped in Response where the
 * caller needs the status code.
 */
package app.api

import app.models2.ContactRequest
import com.cydador.android.data.api.responses.TokenResponse
import cx.v_2
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthTokenApi {

    /**
     * The update variant posts the same ContactRequest to channelIdToken/{value}, and value is
     * written into the path through toString.
     */
    @POST("channelIdToken")
    @Headers("X-PDQ-CID: ")
    fun createChannelIdToken(@Body contactRequest: ContactRequest): v_2<Response<rz.j0_2>>

    @POST("channelIdToken/{value}")
    @Headers("X-PDQ-CID: ")
    fun updateChannelIdToken(
        @Path(value = "value") value: CharSequence,
        @Body contactRequest: ContactRequest
    ): v_2<Response<rz.j0_2>>

    /**
     * Sends the username under the form key userName, while the other fields here use snake_case
     * keys.
     */
    @FormUrlEncoded
    @POST("token")
    @Headers("X-PDQ-CID: ")
    fun loginWithPassword(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("userName") username: String,
        @Field("password") password: String,
        @Field("installation_id") installationId: String
    ): v_2<Response<TokenResponse>>

    /**
     * Returns the body type without a Response wrapper, so the status and headers are not handed
     * back to the caller.
     */
    @FormUrlEncoded
    @POST("token")
    @Headers("X-PDQ-CID: ")
    fun exchangePasswordToken(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("token_id") tokenId: String,
        @Field("password") password: String,
        @Field("scope") scope: String
    ): v_2<TokenResponse>

    @FormUrlEncoded
    @POST("token")
    @Headers("X-PDQ-CID: ")
    fun refreshTokenWithInstallation(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("refresh_token") refreshToken: String,
        @Field("installation_id") installationId: String
    ): v_2<Response<TokenResponse>>

    /**
     * Returns a plain Retrofit Call, which does nothing until executed or enqueued. grantType
     * defaults to refresh_token, while refreshTokenObservable needs it passed explicitly.
     */
    @FormUrlEncoded
    @POST("token")
    @Headers("X-PDQ-CID: ")
    fun refreshTokenCall(
        @Field("grant_type") grantType: String = "refresh_token",
        @Field("client_id") clientId: String,
        @Field("refresh_token") refreshToken: String
    ): Call<TokenResponse>

    @FormUrlEncoded
    @Headers("X-PDQ-CID: ")
    @POST("token")
    fun refreshTokenObservable(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("refresh_token") refreshToken: String
    ): v_2<Response<TokenResponse>>


    /**
     * Declares no X-PDQ-CID header, unlike every other method in this interface.
     */
    @DELETE("token/{value}")
    fun deleteToken(@Path("value") value: String): v_2<Response<Void>>

    @Headers("X-PDQ-CID: ")
    @GET("passwordResetLink")
    fun requestPasswordReset(@Query("email") email: String, @Query("phone") phone: String): v_2<Response<rz.j0_2>>
}
