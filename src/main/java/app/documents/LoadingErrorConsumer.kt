package app.documents

class LoadingErrorConsumer(private val viewModel: DocumentsViewModel) : ix.f_2<Throwable> {
    override fun accept(e: Throwable) {
        // Upload errors clear loading and are logged and handed to the logger. No failure event
        // is emitted.
        viewModel.loading.value = false
        x00.a_2.a.e(e, "Failed to upload file")
        viewModel.logger.handle(e)
    }
}
