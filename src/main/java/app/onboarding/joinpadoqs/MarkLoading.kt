package app.onboarding.joinpadoqs

/**
 * Posts a [JoinPadoqsViewModel.CydadorObject.Header] for the cydador on subscription.
 */
internal class MarkLoading(private val viewModel: JoinPadoqsViewModel, private val id: String) :
    ix.f_2<fx.c_2> {

    /**
     * The disposable is ignored. The id goes in as the Header title.
     */
    override fun accept(disposable: fx.c_2) {
        viewModel.mutableSelection.j(JoinPadoqsViewModel.CydadorObject.Header(id))
    }
}
