package app.cydador.sync

import com.cydador.android.domain.exceptions.PostAttachmentsUpdateException
import retrofit2.Response

class DocumentChain(
    val repository: CydadorRepository,
    val record: CydadorRepository.DocumentRecord,
) : ix.h_2<Any?, Any?> {
    override fun apply(response: Any?): Any {
        val resp = response as Response<*>
        // Every failure throws here. Unlike the first request, 413 gets no special case.
        if (!resp.isSuccessful) throw PostAttachmentsUpdateException(resp)
        return tx.o_2(DocumentAttacher(this, resp))
    }
}
