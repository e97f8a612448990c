package app.documents

/**
 * Runs when a download fails for want of a network: hides loading and emits downloadFailed, which
 * shows the unable-to-download message.
 */
class DownloadFailedAction(private val viewModel: DocumentsViewModel) : io.reactivex.functions.Action {
    override fun run() {
        viewModel.loading.postValue(false)
        viewModel.downloadFailed.postValue(Unit)
    }
}
