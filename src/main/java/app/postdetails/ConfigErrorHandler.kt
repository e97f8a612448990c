package app.postdetails

/**
 * The post details' settings stream failed: logs the failure, as the other screens'
 * configuration handlers do.
 */
object ConfigErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        x00.a_2.a.e(throwable, "Failed to observe configuration")
    }
}
