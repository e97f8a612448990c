package app.posts.actions

/**
 * Logs and reports a failed attachment download, then runs [onFailure] (which tells the user).
 */
class DownloadFailureHandler(private val controller: PostActions, private val onFailure: () -> Unit) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        x00.a_2.a.e(it, "Unable to download the attachment")
        controller.errorLogger.handle(it)
        onFailure()
    }
}
