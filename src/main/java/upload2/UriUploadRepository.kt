/*
 * Uploads an image taken from a URI: AttachmentResizer prepares it, the prepared file is uploaded
 * with a checksum, and the result is paired with the prepared image.
 */
package upload2

import android.net.Uri
import app.api.CydadorPostService
import app.attachment.AttachmentResizer
import com.cydador.android.data.api.responses.models.ApiImageMediaData
import cx.v_2
import ix.h_2
import java.util.concurrent.Callable
import app.network.ErrorHandler
import tx.o_2

class UriUploadRepository(errorHandler: ErrorHandler, api: CydadorPostService,
                          private val uriSource: AttachmentResizer): MediaUploadRepository(api) {

    fun uploadFromUri(uri: Uri, cydadorId: String?, postUrl: String?, postId: String,
                      postVersion: Int, destinationFileName: String?): v_2<Pair<PhotoUploadRequest?, AttachmentResizer.ResizedImage>> {
        // Wrapping preparation in a Callable keeps it out of uploadFromUri itself, because
        // prepareAttachment runs only when the Callable is invoked.
        val attachmentSupplier = Callable {
            this.uriSource.prepareAttachment(uri)
        }

        // The checksum is always requested, and toUploadData needs it to be non-null. Width and
        // height go to ApiImageMediaData as doubles, and a prepared image without a file throws at
        // !!.
        val singleUpload = o_2(attachmentSupplier)
            .j(h_2<AttachmentResizer.ResizedImage, v_2<Pair<PhotoUploadRequest?, AttachmentResizer.ResizedImage>>> { attachment ->
                val upload = this.uploadFile(cydadorId = cydadorId, postUrl = postUrl, postId = postId,
                        postVersion = postVersion, mediaType = attachment.mimeType, file = attachment.image.file!!,
                        imageMedia = ApiImageMediaData(attachment.image.width.toDouble(), attachment.image.height.toDouble()),
                        fileName = destinationFileName,
                        crcChecksum = true)
                // Pairs the request with the prepared image through UriUploadResultMapper.
                upload.n(UriUploadResultMapper(attachment))
            })

        return singleUpload
    }
}
