package app.documents

import app.membership2.Group2

class FetchDocumentsFunction(private val viewModel: DocumentsViewModel) : ix.h_2<Group2, Any> {
    override fun apply(group: Group2): Any {
        // The group is ignored. Documents load from the repository's database by accountId.
        return viewModel.repository.database.loadDocuments(viewModel.accountId)
    }
}
