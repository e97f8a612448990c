package app.posts.actions

/**
 * Logs and reports a failure to read the app settings; no payment state is loaded then.
 */
class AppSettingsErrorHandler(private val controller: PostActions) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        x00.a_2.a.e(it, "Unable to get the app settings")
        controller.errorLogger.handle(it)
    }
}
