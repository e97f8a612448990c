/*
 * Converts an upload-metadata HTTP response into a PhotoUploadRequest built from the mapper's
 * stored fields, and throws for unsuccessful responses.
 */
package upload2

import com.cydador.android.data.api.responses.MediaMetadataResponse
import com.cydador.android.data.api.responses.models.ApiImageMediaData
import com.cydador.android.domain.exceptions.PostAttachmentsUpdateException
import ix.h_2
import java.io.File
import jumps.YieldSignal
import retrofit2.Response

class UploadResponseMapper(private val postId: String, private val fileName: String?, private val file: File, private val mediaType: String?,
                           private val fileSize: Int, private val crc: Int?,
                           private val imageMedia: ApiImageMediaData?, private val destinationFileName: String?) : h_2<Response<MediaMetadataResponse?>?, PhotoUploadRequest?> {

    override fun apply(responseData: Response<MediaMetadataResponse?>?): PhotoUploadRequest {
        // A null response throws at !!. Status 413 throws YieldSignal, and any other non-success
        // throws PostAttachmentsUpdateException carrying the response.
        if (!responseData!!.isSuccessful) {
            if (responseData.raw().code == 413) throw YieldSignal()
            throw PostAttachmentsUpdateException(responseData)
        }
        return PhotoUploadRequest(
                location = responseData.raw().headers["Location"],
                postId = this.postId, fileName = this.fileName, fileSize = fileSize.toLong(), checksum = this.crc,
                imageMedia = this.imageMedia,
                uploadHost = responseData.body()?.uploadHost,
                file = this.file, contentType = this.mediaType,
                mediaId = this.destinationFileName)
    }
}
