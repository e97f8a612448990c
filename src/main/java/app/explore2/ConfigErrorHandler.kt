package app.explore2

object ConfigErrorHandler : (Throwable) -> Unit {

    /**
     * Logs the failure; a throw here would reach Rx's global handler and crash the app.
     */
    override fun invoke(throwable: Throwable) {
        x00.a_2.a.e(throwable, "Failed to observe configuration")
    }
}
