package app.documents

import model.Document

/**
 * Cancel on a row whose download is in progress: the row and the selection go back to their
 * state before the download (no local file, no progress), and loading is hidden.
 */
class CancelDownloadHandler(private val owner: CydadorDocumentsFragment) : (Document) -> Unit {
    override fun invoke(document: Document) {
        val viewModel = owner.viewModel
        if (viewModel.selectedDocument == document) viewModel.selectedDocument = null
        val pos = viewModel.documents.value?.indexOf(document) ?: -1
        if (pos != -1) viewModel.documentUpdates.value = Pair(pos, document.copy(note = null, revision = null))
        viewModel.loading.value = false
    }
}
