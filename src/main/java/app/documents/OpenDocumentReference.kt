/*
 * Opens a document's file using its note and author. A document with a null note is skipped
 * without feedback, and an open failure shows a toast through OpenErrorAction.
 */
package app.documents

import app.cydador.creation.openFile
import model.Document

class OpenDocumentReference(private val fragment: CydadorDocumentsFragment) : (Document) -> Unit {
    override fun invoke(document: Document) {
        val note = document.note
        if (note != null) {
            openFile(
                fragment.requireContext(), note, document.author,
                OpenErrorAction(
                    fragment,
                    document
                )
            )
        }
    }
}
