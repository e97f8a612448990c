package app.posts

import upload2.PhotoUploadRequest

/**
 * Enqueues the photo's media, marked for admins when requested.
 */
class AdminPhotoConsumer<T>(
    val owner: PostRepositoryImpl,
    val admin: Boolean
) : ix.f_2<Pair<PhotoUploadRequest, T>> {
    /**
     * Each accepted pair produces one media entry, using the admin flag.
     */
    override fun accept(tPair: Pair<PhotoUploadRequest, T>) {
        owner.wrapperFactory.setAttachments(
            listOf(
                tPair.first.toUploadData(if (admin) "admin" else null, false)
            )
        )
    }
}
