/*
 * One-shot global-layout listener that scrolls the comments list to its last item once the given
 * view has been measured.
 */
package app.postdetails

import android.view.View
import android.view.ViewTreeObserver
import com.cydador.android.ui.posts.details.PostDetailsActivity

class CommentsLayoutListener(
    private val view: View,
    private val activity: PostDetailsActivity
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Layout passes that run before the view has a nonzero size are ignored, and the listener
        // stays registered until both dimensions are positive.
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            // Unregistering first means the scroll happens only once, not on every later layout.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            activity.binding.commentsList.scrollToLastItem(true)
        }
    }
}
