/*
 * Stores the chosen document as selectedDocument first, so it is in place when downloadDocument
 * runs.
 */
package app.documents

import model.Document

class SelectDocumentHandler(private val owner: CydadorDocumentsFragment) : (Document) -> Unit {
    override fun invoke(document: Document) {
        owner.viewModel.selectedDocument = document
        owner.downloadDocument()
    }
}
