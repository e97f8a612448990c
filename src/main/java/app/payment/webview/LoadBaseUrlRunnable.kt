package app.payment.webview

import android.webkit.WebView
import app.payment.webview.HppViewModel.HppState
import com.cydador.android.ui.pay.globalpayments.GlobalPaymentsActivity

class LoadBaseUrlRunnable(
    val activity: GlobalPaymentsActivity,
    val viewState: HppState.Loaded
) : Runnable {
    /**
     * viewState.url is loaded as the HTML content itself, not as an address; relative links
     * resolve against the configured base URL.
     */
    override fun run() {
        (activity.binding.webView as WebView).loadDataWithBaseURL(
            activity.configuration.page.baseUrl,
            viewState.url,
            "text/html",
            "utf-8",
            null
        )
    }
}
