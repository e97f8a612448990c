package app.documents

import app.cydador.repository.CydadorFetcher
import forms.Record

class LoadDocumentsFunction(private val viewModel: DocumentsViewModel, private val converter: CydadorFetcher) : ix.h_2<Record, Any> {
    override fun apply(record: Record): Any {
        // The record is ignored. Details are fetched by the view model's accountId instead.
        return converter.fetchCydadorWithDetails(viewModel.accountId)
    }
}
