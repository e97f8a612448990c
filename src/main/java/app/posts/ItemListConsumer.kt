package app.posts

import functions.ValueConsumer
import app.event.VideoItem
import java.util.Collections

class ItemListConsumer<T>(
    val owner: PostsRepositoryImpl.AttachmentsUpload,
    val items: List<*>,
    event: VideoItem,
    video: String
) : ValueConsumer<Any> {
    override fun accept(info: Any) {
        // A value that is not an UploadResult throws ClassCastException.
        val upload = info as PostsRepositoryImpl.UploadResult
        // Only this upload's record is saved, as a one-element list.
        owner.repository.wrapperFactory.save(Collections.singletonList(upload.record))
    }
}
