/*
 * A LinkMovementMethod that catches any Exception thrown during link touch handling, shared
 * through one lazily created instance.
 */
package app.ui4

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

class SafeLinkMovementMethod : LinkMovementMethod() {
    private object InstanceFactory : () -> SafeLinkMovementMethod {
        override fun invoke(): SafeLinkMovementMethod = SafeLinkMovementMethod()
    }

    override fun onTouchEvent(textView: TextView, spannable: Spannable, event: MotionEvent): Boolean {
        // Exceptions thrown while handling a touch are swallowed and the event counts as handled
        return try {
            super.onTouchEvent(textView, spannable, event)
        } catch (e: Exception) {
            true
        }
    }

    companion object {
        /**
         * lazy in its default synchronized mode creates the instance once, on first access,
         * through InstanceFactory.
         */
        val instance by lazy(InstanceFactory)
    }
}
