package app.documents

import app.cydador.creation.AppHelper
import model.Document

class OpenDocumentReference(private val fragment: CydadorDocumentsFragment) : (Document) -> Unit {
    override fun invoke(document: Document) {
        val note = document.note
        // A document without a note is ignored. Failures to open go to OpenErrorAction.
        if (note != null) {
            AppHelper.openFile(
                fragment.requireContext(), note, document.author,
                OpenErrorAction(
                    fragment,
                    document
                )
            )
        }
    }
}
