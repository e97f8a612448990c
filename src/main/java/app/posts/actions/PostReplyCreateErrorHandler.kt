/*
 * Hides the view's progress indicator, then shows the post_reply_create_error toast.
 */
package app.posts.actions

import com.cydador.android.ui.posts.PostView
import com.vitastudent.my.R
import content.Element

internal class PostReplyCreateErrorHandler(private val view: PostView, private val onRetry: (Element) -> Unit) :
    () -> Unit {

    override fun invoke() {
        view.setProgressVisible(false)
        PostView.showToast(view, R.string.post_reply_create_error)
    }

}
