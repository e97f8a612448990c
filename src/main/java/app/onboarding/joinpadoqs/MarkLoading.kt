package app.onboarding.joinpadoqs

/**
 * Posts a [JoinPadoqsViewModel.CydadorObject.Header] for the cydador on subscription.
 */
internal class MarkLoading(private val viewModel: JoinPadoqsViewModel, private val id: String) :
    ix.f_2<io.reactivex.disposables.Disposable> {

    /**
     * The disposable is ignored. The id goes in as the Header title.
     */
    override fun accept(disposable: io.reactivex.disposables.Disposable) {
        viewModel.mutableSelection.j(JoinPadoqsViewModel.CydadorObject.Header(id))
    }
}
