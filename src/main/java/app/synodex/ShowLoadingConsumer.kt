package app.synodex

internal class ShowLoadingConsumer(private val viewModel: SynoDexViewModel):
        ix.f_2<fx.c_2> {

    /**
     * Posts DismissAction, which ViewStateObserver turns into an active progress indicator.
     */
    override fun accept(disposable: fx.c_2) {
        viewModel.actionState.j(SynoDexViewModel.ScreenAction.DismissAction)
    }
}
