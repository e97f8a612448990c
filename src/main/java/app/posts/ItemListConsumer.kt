/*
 * Casts each value to an UploadResult, throwing ClassCastException otherwise, and replaces the
 * wrapper's attachments with that single upload.
 */
package app.posts

import functions.Consumer
import app.event.VideoItem
import java.util.Collections

class ItemListConsumer<T>(
    val owner: PostRepositoryImpl,
    val items: List<*>,
    event: VideoItem,
    video: String
) : Consumer<Any> {
    override fun accept(info: Any) {
        val upload = info as PostRepositoryImpl.UploadResult
        owner.wrapperFactory.setAttachments(Collections.singletonList(upload.uploadData))
    }
}
