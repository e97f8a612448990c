/*
 * Declares creating, selecting and reading the payout bank account of the active wallet, and
 * withdrawing to it.
 */
package app.api

import app.models2.BankAccountRequest
import app.models2.PaymentAmount
import com.cydador.android.data.api.responses.models.ApiBankAccount
import com.cydador.android.data.api.responses.models.ApiWithdrawFromWallet
import cx.v_2
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PayoutAccountApi {

    /**
     * Creates the account under the active account path and returns it as ApiBankAccount.
     */
    @POST("current-user/account/active-account/payout-account")
    fun createPayoutAccount(
        @Body createBankAccount: BankAccountRequest
    ): v_2<Response<ApiBankAccount>>

    /**
     * The Map body is serialised by the converter factory. The same path serves
     * getActivePayoutAccount as a GET.
     */
    @POST("current-user/account/active-account/wallet/active-wallet/active-payout-account")
    fun updatePayoutAccount(@Body body: Map<String, String>): v_2<Response<Void>>

    @GET("current-user/account/active-account/wallet/active-wallet/active-payout-account")
    fun getActivePayoutAccount(): v_2<Response<ApiBankAccount>>

    /**
     * Posts a PaymentAmount to the payout path under the active payout account and returns the
     * withdrawal result.
     */
    @POST("current-user/account/active-account/wallet/active-wallet/active-payout-account/payout")
    fun withdrawFromWallet(@Body paymentAmount: PaymentAmount): v_2<Response<ApiWithdrawFromWallet>>

}
