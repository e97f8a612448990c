/*
 * When a verification pair arrives, shows the verification layout, enables JavaScript and installs
 * a TopUpWebViewClient. It then loads the pair's label as the URL, or finishes with
 * RESULT_CANCELED when there is no label. Null pairs are ignored.
 */
package topup.verification.ui

import android.app.Activity
import android.webkit.WebView
import androidx.lifecycle.Observer
import app.booking2.TextPair
import com.cydador.android.ui.pay.topupwallet.topupverification.TopUpWalletVerificationActivity
import com.vitastudent.my.R

class VerificationPageObserver(val activity: TopUpWalletVerificationActivity) : Observer<TextPair?> {
  override fun onChanged(verification: TextPair?) {
    verification?.let {
      activity.setContentView(R.layout.activity_top_up_wallet_verification)

      activity.findViewById<WebView>(R.id.wv_atuwv_screen).settings.javaScriptEnabled = true
      // The client is installed before loadUrl so the very first navigation is already checked
      // against the expected URL.
      activity.findViewById<WebView>(R.id.wv_atuwv_screen).webViewClient = TopUpWebViewClient(it, this)

      if (it.label == null) {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
      } else {
        activity.findViewById<WebView>(R.id.wv_atuwv_screen).loadUrl(it.label)
      }
    }
  }
}
