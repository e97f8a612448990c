/*
 * Publishes the Loading state to the view model each time it receives a Disposable, which it
 * ignores.
 */
package previousorders

class LoadingConsumer(
    private val viewModel: PreviousOrdersViewModel
) : ix.f_2<io.reactivex.disposables.Disposable> {
    override fun accept(t: io.reactivex.disposables.Disposable) {
        viewModel.state.j(PreviousOrdersViewModel.PreviousOrdersState.Loading)
    }
}
