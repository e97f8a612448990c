/*
 * Handles a failed post report: it passes the error to the presenter's error logger, then calls
 * onRetry for network errors and onFallback for everything else.
 */
package app.posts.actions

import app.drawer.isNetworkError

class PostReportFailureHandler(
    val presenter: PostActions,
    val onRetry: () -> Unit,
    val onFallback: () -> Unit
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        x00.a_2.a.e(error, "Failed to report post")
        presenter.errorLogger.report(error)
        if (error.isNetworkError()) onRetry() else onFallback()
    }
}
