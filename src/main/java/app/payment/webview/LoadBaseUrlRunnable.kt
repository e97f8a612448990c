/*
 * Loads the Loaded state's url string into the payment web view as UTF-8 HTML content, with the
 * provider's HPP URL as base and no history URL.
 */
package app.payment.webview

import payment.providers.hppUrl
import app.payment.webview.HppViewModel.HppState
import com.cydador.android.ui.pay.globalpayments.GlobalPaymentsActivity

class LoadBaseUrlRunnable(
    val activity: GlobalPaymentsActivity,
    val viewState: HppState.Loaded
) : Runnable {
    override fun run() {
        activity.binding.hppWebView.loadDataWithBaseURL(
            activity.configuration.paymentProvider.hppUrl,
            viewState.url,
            "text/html",
            "utf-8",
            null
        )
    }
}
