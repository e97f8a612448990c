/*
 * Follows page loads in the top-up verification WebView. It hides the loading spinner and label
 * when a page finishes and hands them to ViewUtils.setVisible when one starts. It ends the
 * activity with RESULT_OK once navigation reaches the URL held in the pair's value. Views and the
 * activity are reached through the observer that installed it.
 */
package topup.verification.ui

import android.annotation.TargetApi
import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import app.booking2.TextPair
import app.ui2.ViewUtils
import com.vitastudent.my.R
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class TopUpWebViewClient(val verification: TextPair,
                         val observer: VerificationPageObserver) : WebViewClient() {
  override fun onPageFinished(view: WebView, url: String) {
    observer.activity.findViewById<MaterialProgressBar>(R.id.wv_atuwv_loading).visibility = View.GONE
    observer.activity.findViewById<TextView>(R.id.tw_atuwv_loading_label).visibility = View.GONE
  }

  override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
    ViewUtils.setVisible(observer.activity.findViewById<MaterialProgressBar>(R.id.wv_atuwv_loading), false, 1)
    ViewUtils.setVisible(observer.activity.findViewById<TextView>(R.id.tw_atuwv_loading_label), false, 1)
  }

  // Reaching the expected URL ends the verification with RESULT_OK
  override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
    // The match is exact string equality, so any difference in query, fragment or trailing slash
    // does not end verification.
    if (url == verification.value) {
      observer.activity.setResult(Activity.RESULT_OK)
      observer.activity.finish()
      // Returning true stops the WebView from loading the matched URL; false lets every other URL
      // load normally.
      return true
    }
    return false
  }

  /**
   * Newer API levels call this overload with a request object, and it applies the same check to
   * the request's URL string.
   */
  @TargetApi(Build.VERSION_CODES.N)
  override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
    if (request.url.toString() == verification.value) {
      observer.activity.setResult(Activity.RESULT_OK)
      observer.activity.finish()
      return true
    }
    return false
  }
}
