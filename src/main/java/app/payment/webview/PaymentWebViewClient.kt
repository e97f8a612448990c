/*
 * Watches the payment page as it loads. A resource URL that passes the check against "api/auth"
 * starts a result poll, and load, HTTP or SSL errors mark the result as sent and show a generic
 * error. activity.resultSent is shared state: once true, it ends every ResultPollRunnable chain
 * and stops BackKeyListener from setting a result.
 */
package app.payment.webview

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.net.http.SslError
import android.os.Build
import android.os.Handler
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cydador.android.ui.pay.globalpayments.GlobalPaymentsActivity
import com.vitastudent.my.R

class PaymentWebViewClient(
    val activity: GlobalPaymentsActivity,
    val targetUrl: String
) : WebViewClient() {

    /**
     * Created on the thread that builds the client; poll runnables are posted to it and re-post
     * themselves through it.
     */
    var handler = Handler()
    var currentUrl: String? = null

    @TargetApi(Build.VERSION_CODES.KITKAT)
    override fun onLoadResource(view: WebView, url: String) {
        // Kept as the last resource URL seen, which onReceivedHttpError compares with targetUrl.
        currentUrl = url
        if (iz.h_2.p(url, "api/auth", false, 2)) {
            // Each qualifying load starts its own chain after 100 ms, so several such loads give
            // several chains polling at once.
            handler.postDelayed(
                ResultPollRunnable(this, view),
                100
            )
        }
        super.onLoadResource(view, url)
    }

    @SuppressLint("NewApi")
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)
        activity.resultSent = true
        x00.a_2.a.g("onReceivedError() called with: view = $view, request = $request, error = $error")
        activity.showError(R.string.global_payment_unknown)
    }

    @SuppressLint("NewApi")
    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        // HTTP errors are ignored unless the most recent resource URL equals targetUrl exactly.
        if (currentUrl == targetUrl) {
            activity.resultSent = true
            x00.a_2.a.g("onReceivedHttpError() called with: view = $view, request = $request, errorResponse = $errorResponse")
            activity.showError(R.string.global_payment_unknown)
        }
    }

    override fun onReceivedSslError(
        view: WebView,
        handler: SslErrorHandler,
        error: SslError
    ) {
        super.onReceivedSslError(view, handler, error)
        activity.resultSent = true
        x00.a_2.a.g("onReceivedSslError() called with: view = $view, handler = $handler, error = $error")
        activity.showError(R.string.global_payment_unknown)
    }
}
