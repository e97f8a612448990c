package previousorders

class LoadingConsumer(
    private val viewModel: PreviousOrdersViewModel
) : ix.f_2<fx.c_2> {
    override fun accept(t: fx.c_2) {
        // The argument is ignored; each call only publishes Loading.
        viewModel.state.j(PreviousOrdersViewModel.PreviousOrdersState.Loading)
    }
}
