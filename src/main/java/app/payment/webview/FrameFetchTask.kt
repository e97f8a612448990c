/*
 * Builds a Retrofit client from the payment provider's hosted-page URL and posts the given form
 * fields to that page, returning the raw HTTP response. The URL is split into a base (scheme and
 * host) and a path, which fetchResult receives separately. call() blocks, so it is run from an
 * io-thread Single.
 */
package app.payment.webview

import payment.providers.hppUrl
import android.net.Uri
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory as ConverterFactory
import java.util.concurrent.Callable

class FrameFetchTask(
    val viewModel: HppViewModel,
    val params: Map<String, String>
): Callable<Response<*>> {

    override fun call(): Response<*> {
        val retrofitBuilder = Retrofit.Builder()
        val paymentUrl = viewModel.paymentArgs.paymentProvider.hppUrl
        val uri = Uri.parse(paymentUrl)
        val host = with(paymentUrl) {
            val path = uri.path
            indexOf(if (path.startsWith("/")) path.substring(1) else path, indexOf('/', indexOf("://") + 3))
        }

        retrofitBuilder.baseUrl(paymentUrl.substring(0, host - 1))
        retrofitBuilder.addConverterFactory(ConverterFactory.create())
        retrofitBuilder.addCallAdapterFactory(u00.f_2.b())
        val retrofit = retrofitBuilder.build()
        // The leading slash is dropped so the relative path is joined to the base URL, and params
        // become the request's fields.
        val fetchTask = retrofit.create(PaymentApi::class.java)
            .fetchResult(path = with(Uri.parse(viewModel.paymentArgs.paymentProvider.hppUrl).encodedPath) {
                if (startsWith("/")) substring(1) else this
            }, fields = params)
        return fetchTask.d()
    }
}
