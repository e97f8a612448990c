package app.documents

class LoadingErrorConsumer(private val viewModel: DocumentsViewModel) : ix.f_2<Throwable> {
    override fun accept(e: Throwable) {
        // Download errors only clear loading. No failure event is emitted.
        viewModel.loading.value = false
    }
}
