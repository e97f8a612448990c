/*
 * Clears the view model's loading flag when run and emits nothing else.
 */
package app.documents

class HideLoadingRunnable(private val viewModel: DocumentsViewModel) : io.reactivex.functions.Action {
    override fun run() {
        viewModel.loading.value = false
    }
}
