/*
 * Boost error callback that, for any throwable, hides the post view's progress indicator and shows
 * the boost-error toast.
 */
package app.posts.actions

import com.cydador.android.ui.posts.PostView
import com.vitastudent.my.R

class BoostErrorDisplay(private val view: PostView) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        view.setProgressVisible(false)
        PostView.showToast(view, R.string.post_boost_error)
    }
}
