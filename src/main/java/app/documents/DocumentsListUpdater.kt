/*
 * Maps each entry to a Document and posts the whole list with postValue, so it may run off the
 * main thread.
 */
package app.documents

import app.model14.Submission

class DocumentsListUpdater(private val viewModel: DocumentsViewModel) : (List<Submission>) -> Unit {
    override fun invoke(entries: List<Submission>) {
        viewModel.documents.postValue(entries.asSequence().map(DocumentMapper).toList())
    }
}
