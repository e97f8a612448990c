/*
 * Turns an upload response into a DocumentRecord that carries the Location header, file, size and
 * index. A failed response throws instead.
 */
package app.cydador.sync

import com.cydador.android.domain.exceptions.PostAttachmentsUpdateException
import jumps.YieldSignal
import retrofit2.Response
import java.io.File

class UploadResultMapper(
    private val mimeType: String,
    private val file: File,
    private val bytes: ByteArray,
    private val index: Int,
    private val cydadorId: String,
) : ix.h_2<Any?, Any?> {
    override fun apply(response: Any?): Any {
        val resp = response as Response<*>
        // A 413 throws YieldSignal and any other failure throws PostAttachmentsUpdateException, so
        // callers can handle oversized uploads apart from other errors.
        if (!resp.isSuccessful) {
            // 413 means the uploaded payload was too large
            throw if (resp.raw().code != 413) PostAttachmentsUpdateException(resp) else YieldSignal()
        }
        val location = resp.raw().headers["Location"]
        // The size is the byte array length, so 2048 bytes gives 2048L.
        return CydadorRepository.DocumentRecord(location, cydadorId, mimeType, file, bytes.size.toLong(), index)
    }
}
