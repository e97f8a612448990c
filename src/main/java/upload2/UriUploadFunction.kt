/*
 * Uploads a cached file from a UriFilePair by cydador id, never by post URL, and then pairs the
 * result with that UriFilePair through UploadResultMapper.
 */
package upload2

import ix.h_2
import app.question.mapping.mimeType

class UriUploadFunction(private val repository: FileUploadRepository,
                        private val cydadorId: String,
                        private val postId: String,
                        private val postVersion: Int,
                        private val mediaName: String?,
                        private val overwrite: Boolean) :
    h_2<FileUploadRepository.UriFilePair, Any> {

    override fun apply(pair: FileUploadRepository.UriFilePair): Any {
        // The MIME type comes from the content resolver, and a null uri gives a null type.
        val mimeType: String? = pair.uri?.mimeType(this.repository.contentResolver)

        // overwrite decides whether a checksum is computed, and a pair with a null file throws
        // here.
        return this.repository.uploadFile(
                cydadorId = this.cydadorId, postUrl = null, postId = this.postId,
                postVersion = this.postVersion, mediaType = mimeType,
                file = pair.file!!, imageMedia = null,
                fileName = mediaName,
                crcChecksum = overwrite).n(UploadResultMapper(pair))
    }
}
