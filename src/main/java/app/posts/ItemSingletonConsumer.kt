package app.posts

import app.event.PostKind

class ItemSingletonConsumer<T>(
    val parent : PostRepositoryImpl.ItemConsumer,
    val items: List<*>,
    kind: PostKind,
    name: String
) : ix.f_2<PostRepositoryImpl.SyncItem> {
    /**
     * Each item's media goes to the uploader as a one-element list.
     */
    override fun accept(it: PostRepositoryImpl.SyncItem) {
        parent.owner.attachmentUploader.enqueue(
            listOf(it.media)
        )
    }
}
