/*
 * Uploads a document record's file to the record's location with its MIME type, then hands the
 * response to DocumentChain.
 */
package app.cydador.sync

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

class AttachmentUploadChain(private val scope: CydadorRepository.AttachmentScope) : ix.h_2<Any?, Any?> {
    override fun apply(response: Any?) = (response as CydadorRepository.DocumentRecord)
        .let { r ->
            val repository = scope.repository
            // The location!! throws when the upload response carried no Location header.
            repository.documentApi
                .uploadCydadorFile(r.location!!, r.file.asRequestBody(r.mimeType.toMediaTypeOrNull()))
                .j(DocumentChain(repository, r))
        }
}
