package app.documents

class NotifyCompleteRunnable(private val viewModel: DocumentsViewModel) : ix.a_2 {
    /**
     * Only emits downloadDone. The loading flag is left unchanged.
     */
    override fun run() {
        viewModel.downloadDone.value = Unit
    }
}
