/*
 * Ignores the record and returns the details fetch for the view model's accountId, so the chain
 * goes on with that group.
 */
package app.documents

import app.cydador.repository.CydadorFetcher
import forms.Record
import app.membership2.Group2

class LoadDocumentsFunction(private val viewModel: DocumentsViewModel, private val converter: CydadorFetcher) : ix.h_2<Record, cx.v_2<Group2>> {
    override fun apply(record: Record): cx.v_2<Group2> {
        return converter.fetchCydadorWithDetails(viewModel.accountId)
    }
}
