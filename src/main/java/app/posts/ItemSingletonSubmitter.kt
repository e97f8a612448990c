package app.posts

import app.event.ItemType

/**
 * Enqueues the media of a single synced item.
 */
class ItemSingletonSubmitter<T>(
    val parent: PostRepositoryImpl,
    kind: ItemType,
    name: String,
    val items: List<*>
) : ix.f_2<PostRepositoryImpl.UploadResult> {
    /**
     * The single item's media is wrapped in a one-element list for the uploader.
     */
    override fun accept(it: PostRepositoryImpl.UploadResult) {
        parent.wrapperFactory.setAttachments(
            listOf(it.uploadData)
        )
    }
}
