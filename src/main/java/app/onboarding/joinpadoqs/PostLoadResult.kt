/*
 * Same target as PostJoinResult: both write to joinResultSubject, so joinResult observers cannot
 * tell the two sources apart.
 */
package app.onboarding.joinpadoqs

/**
 * Publishes the result to [JoinPadoqsViewModel.joinResult].
 */
internal class PostLoadResult(private val viewModel: JoinPadoqsViewModel) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        viewModel.joinResultSubject.d(success)
    }
}
