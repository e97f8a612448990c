/*
 * This is the success handler paired with OnFetchFailed, both in the view model's init chain and
 * in RetryAction.
 */
package app.onboarding.joinpadoqs

/**
 * Posts the loaded padoqs as [JoinPadoqsViewModel.JoinState.Loaded].
 */
internal class OnFetchLoaded(private val viewModel: JoinPadoqsViewModel) : (List<JoinCydadorItem>) -> Unit {

    override fun invoke(padoqs: List<JoinCydadorItem>) {
        viewModel.mutableState.j(JoinPadoqsViewModel.JoinState.Loaded(padoqs))
    }
}
