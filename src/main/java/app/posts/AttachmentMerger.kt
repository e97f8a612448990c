/*
 * Ignores its input and returns a Single that waits for every upload source in the list. It then
 * passes all their results together to a PostAttachmentsUpdater.
 */
package app.posts

import functions.Mapper
import app.event.VideoItem
import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.Objects

class AttachmentMerger<T, R>(
    val owner: PostRepositoryImpl,
    val sources: List<*>,
    val post: VideoItem
) : Mapper<VideoItem, Any> {
    override fun apply(contents: VideoItem): Any {
        val uploads = sources
        val updater = PostAttachmentsUpdater<Any, Any>(this)
        Objects.requireNonNull(uploads, "sources is null")
        return Single.zip(uploads as List<SingleSource<Any>>, updater)
    }
}
