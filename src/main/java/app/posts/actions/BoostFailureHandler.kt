/*
 * On a boost failure, passes the error with a message to x00.a_2.a.e, reports it through the
 * controller's errorLogger, then runs onError.
 */
package app.posts.actions

class BoostFailureHandler(
    private val controller: PostActions,
    private val onError: (Throwable) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        x00.a_2.a.e(e, "failed to boost post")
        controller.errorLogger.report(e)
        onError(e)
    }
}
