package app.posts

import app.event.VideoItem
import io.reactivex.functions.Consumer

/**
 * Hands an upload made while editing a post to the attachment uploader, which tracks it to the end.
 */
class StoreEditedVideo(
    private val owner: PostRepositoryImpl,
    private val uploads: List<*>,
    private val details: VideoItem,
    private val role: String?
) : Consumer<PostRepositoryImpl.UploadResult> {
    override fun accept(result: PostRepositoryImpl.UploadResult) {
        owner.wrapperFactory.setAttachments(listOf(result.uploadData))
    }
}
