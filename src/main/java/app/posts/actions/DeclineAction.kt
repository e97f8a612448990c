package app.posts.actions

import com.cydador.android.ui.posts.PostView

/**
 * The payment request's decline, once confirmed (PaymentDeclineDialogLauncher): the view's post is
 * answered as not captured, as PostHideAction submits it.
 */
class DeclineAction(private val view: PostView) : () -> Unit {
    override fun invoke() {
        view.post?.let { PostHideAction(view, it).invoke() }
    }
}
