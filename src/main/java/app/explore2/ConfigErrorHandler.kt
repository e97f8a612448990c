package app.explore2

object ConfigErrorHandler : (Throwable) -> Unit {

    /**
     * Logs the failure, then rethrows it so the error still reaches the caller.
     */
    override fun invoke(throwable: Throwable) {
        x00.a_2.a.e(throwable, "Failed to observe configuration")

        throw throwable
    }
}
