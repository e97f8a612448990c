/*
 * Builds an upload result from a pair of a photo upload request and its resized image. The request
 * yields upload data for the given media path, and both values feed a new media file record.
 */
package app.posts

import app.event.MediaFile
import app.model14.PageSpan
import app.attachment.AttachmentResizer
import ix.h_2
import upload2.PhotoUploadRequest

internal class PhotoUploadDataMapper(private val mediaPath: String) : h_2<Pair<*, *>, PostRepositoryImpl.UploadResult> {
    override fun apply(t: Pair<*, *>): PostRepositoryImpl.UploadResult {
        val request = t.first as PhotoUploadRequest
        val upload = request.toUploadData(mediaPath, true)
        val resized = t.second as AttachmentResizer.ResizedImage
        // The resized image's width and height form the PageSpan, and the request supplies the
        // checksum, location and file size.
        val mediaFile = MediaFile(
            description = null,
            contentType = resized.mimeType,
            width = request.checksum,
            thumbnailUrl = request.location,
            owner = PageSpan(resized.image.width, resized.image.height),
            timestamp = request.fileSize,
            published = false,
        )
        return PostRepositoryImpl.UploadResult(upload, mediaFile)
    }
}
