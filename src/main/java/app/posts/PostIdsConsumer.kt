/*
 * Sets the upload data of the pair's result list, in order, as attachments on the parent's wrapper
 * factory.
 */
package app.posts

class PostIdsConsumer(
    val parent: PostRepositoryImpl
) : ix.f_2<Pair<String, List<PostRepositoryImpl.UploadResult>>> {
    override fun accept(it: Pair<String, List<PostRepositoryImpl.UploadResult>>) {
        val uploader = parent.wrapperFactory
        val items = it.second
        uploader.setAttachments(items.map { it.uploadData })
    }
}
