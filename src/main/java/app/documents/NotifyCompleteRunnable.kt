/*
 * Emits downloadDone when run and leaves loading unchanged, unlike HideLoadingOnComplete.
 */
package app.documents

class NotifyCompleteRunnable(private val viewModel: DocumentsViewModel) : io.reactivex.functions.Action {
    override fun run() {
        viewModel.downloadDone.value = Unit
    }
}
