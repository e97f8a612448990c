package app.ui4

import android.view.View

/**
 * Asks for the window insets again once the view is attached, as a detached view gets no inset
 * dispatch; it then removes itself, so it asks once.
 */
class ApplyInsetsOnAttachListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        v.removeOnAttachStateChangeListener(this)
        v.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
