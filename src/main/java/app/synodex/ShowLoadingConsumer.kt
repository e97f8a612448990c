package app.synodex

/**
 * Ignores the subscription's Disposable and emits DismissAction, which ViewStateObserver answers
 * by activating the progress indicator.
 */
internal class ShowLoadingConsumer(private val viewModel: SynoDexViewModel):
        ix.f_2<io.reactivex.disposables.Disposable> {

    override fun accept(disposable: io.reactivex.disposables.Disposable) {
        viewModel.actionState.j(SynoDexViewModel.ScreenAction.DismissAction)
    }
}
