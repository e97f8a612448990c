/*
 * Declares the wallets of the active account, the active wallet, and its transactions.
 */
package app.api

import app.models2.MoneyDetails
import com.cydador.android.data.api.responses.TransactionsResponse
import com.cydador.android.data.api.responses.WalletsResponse
import com.cydador.android.data.api.responses.models.ApiWallet
import cx.v_2
import data.api.formatters.ZonedDateTimeRequestFormatter
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface WalletApi {
    @GET("current-user/account/active-account/wallet")
    fun getWallets(): v_2<Response<WalletsResponse>>

    @GET("current-user/account/active-account/wallet/active-wallet")
    fun getActiveWallet(): v_2<Response<ApiWallet>>

    /**
     * Posts MoneyDetails to the wallet collection and returns only the status.
     */
    @POST("current-user/account/active-account/wallet")
    fun updateWallet(
        @Body moneyDetails: MoneyDetails
    ): v_2<Response<Void>>

    /**
     * The Map body is serialised by the converter factory and is posted to the same path that
     * getActiveWallet reads.
     */
    @POST("current-user/account/active-account/wallet/active-wallet")
    fun updateActiveWallet(@Body request: Map<String, String>): v_2<Response<Void>>

    /**
     * from and to are optional and each one is left out when null. For example, from alone with a
     * null to sends only the from query.
     */
    @GET("current-user/account/active-account/wallet/active-wallet/transaction")
    fun getWalletTransactions(
        @Query("from") from: ZonedDateTimeRequestFormatter?,
        @Query("to") to: ZonedDateTimeRequestFormatter?
    ): v_2<Response<TransactionsResponse>>

}
