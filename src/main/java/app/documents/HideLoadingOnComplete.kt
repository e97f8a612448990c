/*
 * Clears loading and then emits downloadDone when run.
 */
package app.documents

class HideLoadingOnComplete(private val viewModel: DocumentsViewModel) : io.reactivex.functions.Action {
    override fun run() {
        viewModel.loading.value = false
        viewModel.downloadDone.value = Unit
    }
}
