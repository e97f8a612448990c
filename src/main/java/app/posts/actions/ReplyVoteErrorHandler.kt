package app.posts.actions

import app.drawer.isNetworkError

internal class ReplyVoteErrorHandler(
    private val presenter: PostActions,
    private val onSuccess: () -> Unit,
    private val onNetworkError: () -> Unit,
    private val onOtherError: () -> Unit
) : cx.c_2 {

    /**
     * The subscription is kept in the presenter's disposables.
     */
    override fun b(disposable: io.reactivex.disposables.Disposable) {
        presenter.disposables.b(disposable)
    }

    override fun onComplete() {
        onSuccess()
    }

    /**
     * Every failure is logged and sent to presenter.errorLogger before the network or the generic
     * callback is chosen.
     */
    override fun a(error: Throwable) {
        x00.a_2.a.e(error, "Failed to create single vote reply")
        presenter.errorLogger.handle(error)

        if (error.isNetworkError()) {
            onNetworkError()
        } else {
            onOtherError()
        }
    }

}
