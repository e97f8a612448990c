/*
 * Turns a (note, revision) pair into an updated copy of one document and publishes the copy, with
 * its list position, on documentUpdates.
 */
package app.documents

import model.Document

class DocumentUpdateConsumer(
    private val document: Document,
    private val viewModel: DocumentsViewModel
) : ix.f_2<Pair<String?, Int?>> {
    override fun accept(e: Pair<String?, Int?>) {
        val documents = viewModel.documents.value
        if (documents != null) {
            // indexOf relies on Document equality; a document no longer in the list gives -1 and
            // nothing is published.
            val pos = documents.indexOf(document)
            if (pos != -1) {
                val value = document
                // The note is kept only when the revision is exactly 100, e.g. ("x", 40) gives
                // note null and revision 40.
                val doc = value.copy(
                    note = if (e.first != null && e.second == 100) e.first else null,
                    revision = e.second
                )
                viewModel.documentUpdates.value = Pair(pos, doc)
            }
        }
    }
}
