/*
 * A WebView that opens links through LinkWebViewClient and turns short taps into click events,
 * while still passing every touch event on to the normal WebView handling.
 */
package com.cydador.android.core.ui.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import app.web.LinkWebViewClient

class RecyclerViewWebView(context: Context, attrs: AttributeSet) : WebView(context, attrs, 0, 0) {
    /**
     * Time in milliseconds of the last ACTION_DOWN; because it starts at 0, an ACTION_UP with no
     * earlier down is far past the 200 ms limit and gives no click.
     */
    var downTime = 0L

    init {
        webViewClient = LinkWebViewClient(context)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A tap released within 200 ms of going down is reported as a click.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> downTime = System.currentTimeMillis()
            MotionEvent.ACTION_UP -> {
                if (System.currentTimeMillis() - downTime < 200) {
                    super.performClick()
                }
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

}
