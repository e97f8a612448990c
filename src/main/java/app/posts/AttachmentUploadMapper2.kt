/*
 * Turns a pair of post details and upload results into a copy of the details whose attachments are
 * rebuilt from those results, in the same order. Each result's upload data picks the local source:
 * the file path for file uploads or the URI for video uploads.
 */
package app.posts

import app.event.MediaFile
import com.cydador.android.data.api.responses.models.post.ApiPostDetails
import com.cydador.android.data.api.responses.models.post.toRemote
import com.cydador.android.domain.attachments.FileAttachmentUploadData
import com.cydador.android.domain.attachments.VideoAttachmentUploadData
import ix.h_2

/**
 * Rebuilds the post's attachments from upload results, keeping each media file's metadata but
 * putting the local source into thumbnailUrl.
 */
internal object AttachmentUploadMapper2 : h_2<Pair<ApiPostDetails, List<PostRepositoryImpl.UploadResult>>, ApiPostDetails> {
    override fun apply(t: Pair<ApiPostDetails, List<PostRepositoryImpl.UploadResult>>): ApiPostDetails {
        val details = t.first
        val attachments = t.second.map {
            // Any other upload data type throws IllegalStateException, which fails the whole
            // mapping.
            val fileObj = when (val uploadData = it.uploadData) {
                is FileAttachmentUploadData -> uploadData.file.path
                is VideoAttachmentUploadData -> uploadData.uri
                else -> error("Unsure how to handle type: ${it.uploadData::class}")
            }

            // The local source replaces thumbnailUrl, while url and the other listed metadata come
            // from the existing media file before toRemote converts it.
            it.mediaFile.let {
                MediaFile(
                    title = it.title,
                    description = it.description,
                    timestamp = it.timestamp,
                    contentType = it.contentType,
                    caption = it.caption,
                    width = it.width,
                    url = it.url,
                    thumbnailUrl = fileObj,
                    owner = it.owner,
                    dimensions = it.dimensions,
                    published = it.published,
                )
            }.toRemote()
        }
        // Only attachments is replaced through copy, and the new ArrayList is not shared with the
        // input list.
        return details.copy(
                attachments = ArrayList(attachments)
        )
    }
}
