/*
 * Records an uploaded document on its stored cydador. It loads the row by the record's cydador id,
 * appends a document built from the record and the upload response, and saves the row.
 */
package app.cydador.sync

import com.cydador.android.data.local.data.model.cydador.LocalCydador
import app.model14.Submission as ApiDocument
import retrofit2.Response
import java.util.concurrent.Callable

class DocumentAttacher(
    private val chain: DocumentChain,
    private val response: Response<*>,
) : Callable<Unit> {
    override fun call() {
        val local = chain.repository.localStore.findById(chain.record.cydadorId).toSingle().blockingGet() as LocalCydador
        val doc = chain.record
        // The contact is the URL the upload request was sent to.
        local.documents += (
            ApiDocument(
                token = doc.file.name,
                createdAt = doc.size,
                author = doc.mimeType,
                contact = response.raw().request.url.toString()
            )
        )
        chain.repository.localStore.update(local)
    }
}
