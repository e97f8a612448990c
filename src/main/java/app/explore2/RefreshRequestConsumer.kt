package app.explore2

/**
 * Invoke this on subscription to enter a loading state.
 */
internal class RefreshRequestConsumer(private val viewModel: ExploreViewModel) : ix.f_2<org.reactivestreams.Subscription?> {
    override fun accept(subscription: org.reactivestreams.Subscription?) {
        // Runs on subscription, before any result, so Loading is posted first.
        viewModel.state.postValue(ExploreViewModel.ExploreEvent.Loading)
    }
}
