/*
 * Posts the record's mapped detail to folder and its mapped members to documents; when members is
 * null, an empty list is posted.
 */
package app.documents

import app.drawer.mapDetail
import forms.Record
import java.util.ArrayList

class DocumentsResultHandler(private val viewModel: DocumentsViewModel) : (Record) -> Unit {
    override fun invoke(record: Record) {
        viewModel.folder.postValue(mapDetail(record))
        viewModel.documents.postValue(record.members?.asSequence()?.map(DocumentListMapper)?.toList() ?: ArrayList())
    }
}
