/*
 * Handles a failed share deletion by reporting the error to the presenter's error logger, then
 * forwarding the error to onError.
 */
package app.posts.actions

class ShareDeleteFailureHandler(
    val presenter: PostActions,
    val onError: (Throwable) -> Unit
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        x00.a_2.a.e(error, "Failed to delete share")
        presenter.errorLogger.report(error)

        onError(error)
    }
}
