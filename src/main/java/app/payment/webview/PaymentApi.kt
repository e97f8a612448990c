package app.payment.webview

import cx.v_2
import retrofit2.Response
import rz.j0_2
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentApi {
    /**
     * path fills the "/{path}" template, with encoded set to true.
     */
    @FormUrlEncoded
    @POST("/{path}")
    fun fetchResult(
        @Path("path", encoded = true) path: String,
        @FieldMap fields: Map<String, String>
    ): v_2<Response<j0_2>>
}
