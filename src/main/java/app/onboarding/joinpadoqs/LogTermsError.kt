package app.onboarding.joinpadoqs

/**
 * Logs a failure of checking a cydador's terms and conditions.
 */
internal object LogTermsError : (Throwable) -> Unit {
    /**
     * This only logs. Nothing is posted to selection here.
     */
    override fun invoke(error: Throwable) {
        x00.a_2.a.e(error, "Failed to check if cydador has terms and conditions")
    }
}
