package app.posts

import app.event.PostKind

/**
 * Enqueues the media of a single synced item.
 */
class ItemSingletonSubmitter<T>(
    val parent: PostRepositoryImpl.ItemConsumer,
    kind: PostKind,
    name: String,
    val items: List<*>
) : ix.f_2<PostRepositoryImpl.SyncItem> {
    /**
     * The single item's media is wrapped in a one-element list for the uploader.
     */
    override fun accept(it: PostRepositoryImpl.SyncItem) {
        parent.owner.attachmentUploader.enqueue(
            listOf(it.media)
        )
    }
}
