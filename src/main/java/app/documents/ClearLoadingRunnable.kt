/*
 * Action that clears the view model's loading flag when run.
 */
package app.documents

class ClearLoadingRunnable(private val viewModel: DocumentsViewModel) : io.reactivex.functions.Action {
    override fun run() {
        viewModel.loading.value = false
    }
}
