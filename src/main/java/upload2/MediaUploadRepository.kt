/*
 * Sends media uploads for a post: uploadFile reads a file, can compute a checksum over it and
 * hands off to uploadMedia. uploadMedia builds an ImageAttachment, calls one of two endpoints and
 * maps the response to a PhotoUploadRequest through UploadResponseMapper. The subclasses reuse
 * this path and differ in how they get the file to send.
 */
package upload2

import app.api.CydadorPostService
import app.attachment.Crc64Checksum
import com.cydador.android.data.api.responses.MediaMetadataResponse
import com.cydador.android.data.api.responses.models.ApiImageMediaData
import cx.v_2
import java.io.File
import app.models2.ImageAttachment
import retrofit2.Response

/**
 * Shared upload logic: optional CRC, then a metadata call by cydador id or by post URL.
 */
abstract class MediaUploadRepository(private val api: CydadorPostService) {

    fun uploadFile(cydadorId: String?, postUrl: String?,
                   postId: String, postVersion: Int, mediaType: String?, file: File,
                   imageMedia: ApiImageMediaData?, fileName: String?,
                   crcChecksum: Boolean): v_2<PhotoUploadRequest?> {
        // The whole file is read into memory once, and both the checksum and fileSize come from
        // these bytes.
        val fileBytes: ByteArray = file.readBytes()
        // Table-driven CRC-32 over the whole file content
        val checkSum: Int? = if (crcChecksum) {
            // Starts from all ones. Each step masks to 32 bits so the Long never carries higher
            // bits, and the final xor inverts the value before it is narrowed to Int.
            var crc = 0L xor 0xffffffffL
            for (index in fileBytes.indices) {
                // The current byte xor the low byte of crc selects one of 256 table entries.
                val tableIndex = ((fileBytes[index].toLong() and 0xffL) xor crc and 0xffL).toInt()
                crc = (crc shr 8 xor Crc64Checksum.table[tableIndex]) and 0xffffffffL
            }
            (crc xor 0xffffffffL).toInt()
        } else null
        val fileSize: Int = fileBytes.size
        // The file's own name goes out as fileName, the caller's fileName as destinationFileName,
        // and no upload host is set.
        return uploadMedia(
                postUrl = postUrl,
                cydadorId = cydadorId,
                postId = postId,
                postVersion = postVersion,
                mediaType = mediaType,
                fileName = file.name,
                imageMedia = imageMedia,
                destinationFileName = fileName,
                crc = checkSum,
                fileSize = fileSize,
                file = file,
                uploadHost = null)
    }

    /**
     * Needs cydadorId or postUrl and throws IllegalArgumentException if both are null. cydadorId wins
     * when both are set.
     */
    fun uploadMedia(cydadorId: String?, postUrl: String?, postId: String,
                    postVersion: Int, mediaType: String?, fileName: String,
                    imageMedia: ApiImageMediaData?, destinationFileName: String?, crc: Int?,
                    fileSize: Int, file: File, uploadHost: String?): v_2<PhotoUploadRequest?> {
        if (cydadorId == null && postUrl == null) {
            throw IllegalArgumentException("Must set with cydador id or post url")
        }

        val imageAttachment = ImageAttachment(fileName, fileSize, mediaType, crc, imageMedia)

        val loadData: v_2<Response<MediaMetadataResponse?>?>

        if (cydadorId != null) {
            loadData = this.api.uploadPostMedia(cydadorId, postId, postVersion, destinationFileName, imageAttachment)
        } else {
            // Placeholders are filled in turn, e.g. postUrl "p/", postId "42" and version 3 give
            // "p/42/version/3/media/", so postUrl must end with its own separator.
            var targetUrl = "{postUrl}{postId}/version/{postVersion}/media/"
            targetUrl = targetUrl.replace("{postUrl}", postUrl!!)
            targetUrl = targetUrl.replace("{postId}", postId)
            targetUrl = targetUrl.replace("{postVersion}", postVersion.toString())

            loadData = this.api.uploadMediaToUrl(targetUrl, destinationFileName, imageAttachment)
        }

        // The mapper turns the response into a PhotoUploadRequest or throws when the call failed.
        return loadData.n(UploadResponseMapper(
                postId, mediaType, file, uploadHost, fileSize, crc, imageMedia, fileName))
    }
}
