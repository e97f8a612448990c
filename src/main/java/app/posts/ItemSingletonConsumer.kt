/*
 * Passes each received upload result's upload data to the parent's wrapper factory as a
 * one-element attachment list.
 */
package app.posts

import app.event.ItemType

class ItemSingletonConsumer<T>(
    val parent : PostRepositoryImpl,
    val items: List<*>,
    kind: ItemType,
    name: String
) : ix.f_2<PostRepositoryImpl.UploadResult> {
    override fun accept(it: PostRepositoryImpl.UploadResult) {
        parent.wrapperFactory.setAttachments(
            listOf(it.uploadData)
        )
    }
}
