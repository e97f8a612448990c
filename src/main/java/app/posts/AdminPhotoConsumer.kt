package app.posts

import upload2.PhotoUploadRequest

/**
 * Enqueues the photo's media, marked for admins when requested.
 */
class AdminPhotoConsumer<T>(
    val parent: PostRepositoryImpl.PhotoConsumer
) : ix.f_2<Pair<PhotoUploadRequest, T>> {
    /**
     * Each accepted pair produces one media entry, using the parent's admin flag at call time.
     */
    override fun accept(tPair: Pair<PhotoUploadRequest, T>) {
        parent.owner.attachmentUploader.enqueue(
            listOf(
                tPair.first.toMedia(if (parent.admin) "admin" else null, false)
            )
        )
    }
}
