/*
 * Declares the current user's payment accounts: listing, creating, reading the active account and
 * uploading a photo ID to it.
 */
package app.api

import app.models2.PersonalDetailsRequest
import com.cydador.android.data.api.responses.PaymentAccountsResponse
import com.cydador.android.data.api.responses.models.ApiPaymentActiveAccount
import cx.v_2
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PaymentAccountApi {

    @GET("current-user/account/active-account")
    fun getActiveAccount(): v_2<Response<ApiPaymentActiveAccount>>

    @GET("current-user/account")
    fun getAccounts(): v_2<Response<PaymentAccountsResponse>>

    /**
     * Creates an account from PersonalDetailsRequest and returns only the status.
     */
    @POST("current-user/account")
    fun createAccount(
        @Body body: PersonalDetailsRequest
    ): v_2<Response<Void>>

    /**
     * The raw RequestBody is sent unchanged with its own content type, since no header is declared
     * here.
     */
    @POST("current-user/account/active-account/photo-id")
    fun uploadPhotoId(@Body file: RequestBody): v_2<Response<Void>>
}
