package app.cydador.sync

import com.cydador.android.data.local.data.model.cydador.LocalCydador
import domain.ApiDocument
import retrofit2.Response
import java.util.concurrent.Callable

class DocumentAttacher(
    private val chain: DocumentChain,
    private val response: Response<*>,
) : Callable<Unit> {
    /**
     * The stored URL is where the upload request actually went, not the raw Location header. Size
     * is the byte count taken before upload.
     */
    override fun call() {
        val local = chain.repository.cydadorDao.getCydador(chain.record.cydadorId).k().d() as LocalCydador
        val doc = chain.record
        local.documents.add(
            ApiDocument(
                fileName = doc.file.name,
                size = doc.size,
                mimeType = doc.mimeType,
                url = response.raw().request.url.toString()
            )
        )
        chain.repository.cydadorDao.update(local)
    }
}
