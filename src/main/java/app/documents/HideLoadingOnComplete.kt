package app.documents

/**
 * Hides loading, then emits downloadDone for observers.
 */
class HideLoadingOnComplete(private val viewModel: DocumentsViewModel) : ix.a_2 {
    override fun run() {
        viewModel.loading.value = false
        viewModel.downloadDone.value = Unit
    }
}
