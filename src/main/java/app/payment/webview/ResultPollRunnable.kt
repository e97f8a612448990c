package app.payment.webview

import android.webkit.WebView

// Logs the page's result element to the console and repeats until a result has been handled.
class ResultPollRunnable(
    val owner: PaymentWebViewClient,
    val webView: WebView
) : Runnable {
    override fun run() {
        // Each poll is queued only after the previous script callback returns, so polls never
        // overlap; the gap is 100 ms.
        webView.evaluateJavascript(script) {
            if (!owner.activity.resultSent) {
                owner.handler.postDelayed(
                    ResultPollRunnable(owner, webView),
                    100
                )
            }
        }
    }

    companion object {
        private const val script =
            "javascript:console.log('RESULT_MESSAGE'+document.getElementById('result-message').innerHTML);"
    }
}
