package app.posts

class PostIdsConsumer(
    val parent: PostRepositoryImpl.SyncConsumer
) : ix.f_2<Pair<String, List<PostRepositoryImpl.SyncItem>>> {
    /**
     * All items in the list are passed to the uploader in a single call, in list order.
     */
    override fun accept(it: Pair<String, List<PostRepositoryImpl.SyncItem>>) {
        val uploader = parent.owner.attachmentUploader
        val items = it.second
        uploader.enqueue(items.map { it.media })
    }
}
