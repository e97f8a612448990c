package app.documents

/**
 * Passed first to the upload subscription in SwipeCallback. It only hides loading.
 */
class HideLoadingRunnable(private val viewModel: DocumentsViewModel) : ix.a_2 {
    override fun run() {
        viewModel.loading.value = false
    }
}
