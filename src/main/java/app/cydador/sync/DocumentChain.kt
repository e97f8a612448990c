/*
 * Checks an upload response and defers DocumentAttacher, so the document is stored only after a
 * successful upload. A failed response throws PostAttachmentsUpdateException.
 */
package app.cydador.sync

import com.cydador.android.domain.exceptions.PostAttachmentsUpdateException
import retrofit2.Response

class DocumentChain(
    val repository: CydadorRepository,
    val record: CydadorRepository.DocumentRecord,
) : ix.h_2<Any?, cx.v_2<*>> {
    override fun apply(response: Any?): cx.v_2<*> {
        val resp = response as Response<*>
        if (!resp.isSuccessful) throw PostAttachmentsUpdateException(resp)
        return tx.o_2(DocumentAttacher(this, resp))
    }
}
