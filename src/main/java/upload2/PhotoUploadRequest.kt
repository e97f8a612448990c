package upload2

import com.cydador.android.data.api.responses.models.ApiImageMediaData
import com.cydador.android.domain.attachments.PhotoAttachmentUploadData
import java.io.File

data class PhotoUploadRequest(val location: String?, val postId: String?, val fileName: String?, val fileSize: Long, val checksum: Int?, val imageMedia: ApiImageMediaData?, val uploadHost: String?, val file: File?, val contentType: String?, var mediaId: String?) {

    /**
     * Returns a fixed mask, so no field value such as a path or id is ever printed.
     */
    override fun toString(): String {
        return "██"
    }

    /**
     * imageMedia, checksum, file, location, postId and fileName must be non-null, or this throws;
     * a request built without a CRC cannot be converted.
     */
    fun toUploadData(postVersion: String?, current: Boolean): PhotoAttachmentUploadData {
        return PhotoAttachmentUploadData(
                imageMedia!!.toDomain(),
                file!!,
                location!!,
                postId!!,
                fileName!!,
                fileSize,
                checksum!!,
                current,
                postVersion)
    }
}
