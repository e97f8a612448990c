/*
 * Picks result messages out of the page's console output and hands them to the activity's JS
 * bridge, together with the provider's HPP URL.
 */
package app.payment.webview

import payment.providers.hppUrl
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import com.cydador.android.ui.pay.globalpayments.GlobalPaymentsActivity

class ResultConsoleClient(
    val activity: GlobalPaymentsActivity
) : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        if (consoleMessage.message().startsWith("RESULT_MESSAGE")) {
            // Drops the "RESULT_MESSAGE" prefix
            val code = consoleMessage.message().substring(14)
            // For "RESULT_MESSAGEabc", code is "abc"; returning true keeps the message from
            // default console handling.
            activity.jsBridge.callbackHandler(
                code,
                activity.configuration.paymentProvider.hppUrl
            )
            return true
        }
        return super.onConsoleMessage(consoleMessage)
    }
}
