/*
 * Maps each found record with mapDetail and posts the result as the folder.
 */
package app.documents

import app.drawer.mapDetail
import forms.Record

class LoadDocumentsConsumer(private val viewModel: DocumentsViewModel) : ix.f_2<Record> {
    override fun accept(record: Record) {
        viewModel.folder.postValue(mapDetail(record))
    }
}
