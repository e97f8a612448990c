package app.posts.actions

import com.cydador.android.ui.posts.PostView

/**
 * The payment request's decline, once confirmed (PaymentDeclineDialogLauncher): the view's post is
 * answered with its action's reject response, as PostHideAction submits it; once the answer is
 * taken, the view's onDeclineSuccess (the list holding the card) hears of it.
 */
class DeclineAction(private val view: PostView) : () -> Unit {
    override fun invoke() {
        val post = view.post ?: return
        val hide = PostHideAction(view, post)
        view.setProgressVisible(true)
        view.viewModel?.submit(false, post, view.currentUser?.id,
            onSuccess = { ReplyHideAction(hide)(); view.onDeclineSuccess?.invoke(post) }, onError = ReplyErrorRevertAction(hide))
    }
}
