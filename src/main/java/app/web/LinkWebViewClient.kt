/*
 * Hands each link request that has a URL to CustomTabs.launch with colorPrimary. It returns true,
 * so the WebView itself does not load the link. When a page finishes, the WebView's parent is
 * asked to lay out again.
 */
package app.web

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.links.CustomTabs
import com.vitastudent.my.R

class LinkWebViewClient(
    val context: Context,
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        view?.parent?.requestLayout()
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        if (request?.url != null) {
            CustomTabs.launch(
                context,
                request.url,
                R.color.colorPrimary,
            )
            return true
        }
        // Requests without a URL get the default handling.
        return super.shouldOverrideUrlLoading(view, request)
    }
}
