package app.posts.actions

import com.cydador.android.ui.posts.PostView
import com.vitastudent.my.R

/* PostDataRefreshListener's handlers (the card menu's Remove share link): the share-delete ones under the names it calls. */
typealias RefreshFailureHandler = ShareDeleteFailureHandler
typealias RefreshSuccessHandler = ShareDeleteSuccessAction

/** The link is not removed: progress off and the try-again toast. */
class ShareErrorHandler(private val view: PostView) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        view.setProgressVisible(false)
        PostView.showToast(view, R.string.core_error_try_again)
    }
}

/** The link is removed: progress off and the share-removed toast. */
class ShareCompleteAction(private val view: PostView) : () -> Unit {
    override fun invoke() {
        view.setProgressVisible(false)
        PostView.showToast(view, R.string.post_options_share_removed)
    }
}
