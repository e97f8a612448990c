/*
 * Fetches the current user's payment requests, wrapped in Response.
 */
package app.api

import com.cydador.android.data.api.responses.PaymentRequestsResponse
import cx.v_2
import retrofit2.Response
import retrofit2.http.GET

interface PaymentRequestApi {

    @GET("current-user/payment-request")
    fun getPaymentRequests(): v_2<Response<PaymentRequestsResponse>>
}
