/*
 * Runs after a boost completes: hides the post view's progress indicator, then shows the
 * boost-complete toast.
 */
package app.posts.actions

import com.cydador.android.ui.posts.PostView
import com.vitastudent.my.R

class BoostCompleteDisplay(private val view: PostView) : () -> Unit {
    override fun invoke() {
        view.setProgressVisible(false)
        PostView.showToast(view, R.string.post_boost_complete)
    }
}
