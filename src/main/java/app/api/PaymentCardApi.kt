/*
 * Declares currencies, pay-in card registration, a card form post to an external URL, wallet
 * top-up and the active pay-in card. All of them use paths under the active account except
 * getCurrencies and submitCardPayment.
 */
package app.api

import app.models2.CurrencySetting
import app.models2.DataRequest
import app.models2.PaymentRequest
import com.cydador.android.data.api.responses.AddCreditCardResponse
import com.cydador.android.data.api.responses.CurrenciesResponse
import com.cydador.android.data.api.responses.PayInCardsResponse
import com.cydador.android.data.api.responses.models.ApiPaymentCard
import com.cydador.android.data.api.responses.models.ApiTopUpWalletVerification
import cx.v_2
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface PaymentCardApi {

    /**
     * Currencies are read per provider, with the provider id written into the path.
     */
    @GET("provider/{provider}/currency/")
    fun getCurrencies(@Path("provider") provider: String): v_2<CurrenciesResponse>

    /**
     * Registers a card by the id in the path with a DataRequest body and returns the resulting
     * ApiPaymentCard.
     */
    @POST("current-user/account/active-account/payin-card/registration/{registrationId}")
    fun registerPayinCard(
        @Path("registrationId") registrationId: String,
        @Body card: DataRequest
    ): v_2<Response<ApiPaymentCard>>

    @POST("current-user/account/active-account/payin-card/registration/token")
    fun createCardRegistrationToken(@Body currencySetting: CurrencySetting): v_2<Response<AddCreditCardResponse>>

    /**
     * Posts card fields as a form to the absolute url, which replaces the base URL. The Unit body
     * type means the response content is discarded and only the status is kept.
     */
    @FormUrlEncoded
    @POST
    fun submitCardPayment(
        @Url url: String,
        @Field("accessKeyRef") accessKey: String,
        @Field("data") data: String,
        @Field("cardNumber") cardNumber: String,
        @Field("cardExpirationDate") cardExpirationDate: String,
        @Field("cardCvx") cardCvx: String,
        @Field("returnURL") returnURL: String
    ): v_2<Response<Unit>>

    @POST("current-user/account/active-account/wallet/active-wallet/active-payin-card/payin")
    fun topUpWallet(@Body request: PaymentRequest): v_2<Response<ApiTopUpWalletVerification>>

    /**
     * The Map body is serialised by the converter factory. The path lacks the active-wallet
     * segment that getActivePayinCard reads from.
     */
    @POST("current-user/account/active-account/wallet/active-payin-card")
    fun updateActivePayinCard(@Body request: Map<String, String>): v_2<Response<Void>>

    @GET("current-user/account/active-account/wallet/active-wallet/active-payin-card")
    fun getActivePayinCard(): v_2<Response<ApiPaymentCard>>

    @GET("current-user/account/active-account/payin-card")
    fun getPayinCards(): v_2<Response<PayInCardsResponse>>
}
