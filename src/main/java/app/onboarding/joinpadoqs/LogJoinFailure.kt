package app.onboarding.joinpadoqs

/**
 * Logs a failure of joining the selected padoqs.
 */
internal object LogJoinFailure : (Throwable) -> Unit {
    /**
     * This only logs. Nothing is posted to the state or to the join result here.
     */
    override fun invoke(error: Throwable) {
        x00.a_2.a.e(error, "Failed to join all padoqs")
    }
}
