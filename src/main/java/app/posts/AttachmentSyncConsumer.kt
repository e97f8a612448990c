/*
 * Passes the upload data of each result in the pair's second element to the owner's wrapper
 * factory.
 */
package app.posts

import ix.f_2

internal class AttachmentSyncConsumer(private val owner: PostRepositoryImpl) : f_2<Pair<*, *>> {
    override fun accept(t: Pair<*, *>) {
        owner.wrapperFactory.setAttachments(
            (t.second as List<PostRepositoryImpl.UploadResult>).map { it.uploadData }
        )
    }
}
