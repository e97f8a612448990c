package app.explore2

/**
 * Invoke this on subscription to enter a loading state.
 */
internal class RefreshRequestConsumer(private val viewModel: ExploreViewModel) : ix.f_2<l00.c_2?> {
    override fun accept(subscription: l00.c_2?) {
        // Runs on subscription, before any result, so Loading is posted first.
        viewModel.state.postValue(ExploreViewModel.ExploreEvent.Loading)
    }
}
