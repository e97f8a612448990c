package app.onboarding.joinpadoqs

/**
 * Publishes the join result to [JoinPadoqsViewModel.joinResult].
 */
internal class PostJoinResult(private val viewModel: JoinPadoqsViewModel) : (Boolean) -> Unit {
    /**
     * This shares its subject with PostLoadResult.
     */
    override fun invoke(success: Boolean) {
        viewModel.joinResultSubject.d(success)
    }
}
