/*
 * Ignores the incoming group and returns the repository database's storage nodes for the view
 * model's accountId.
 */
package app.documents

import app.membership2.Group2
import app.model14.Submission

class FetchDocumentsFunction(private val viewModel: DocumentsViewModel) : ix.h_2<Group2, cx.g_2<List<Submission>>> {
    override fun apply(group: Group2): cx.g_2<List<Submission>> {
        return viewModel.repository.database.getStorageNodes(viewModel.accountId)
    }
}
