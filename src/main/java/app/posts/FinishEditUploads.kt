package app.posts

import app.event.VideoItem
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Waits for every upload of an edit, then gives the post its stored attachments followed by the
 * uploaded ones.
 */
class FinishEditUploads(
    private val owner: PostRepositoryImpl,
    private val uploads: List<Single<PostRepositoryImpl.UploadResult>>,
    private val details: VideoItem
) : Function<VideoItem, SingleSource<VideoItem>> {
    override fun apply(post: VideoItem): SingleSource<VideoItem> =
        Single.zip(uploads) { results ->
            val stored = owner.postDao.getCompletePost(post.title.orEmpty()).blockingGet()
            post.copy(captions = stored?.post?.attachments.orEmpty() +
                results.map { (it as PostRepositoryImpl.UploadResult).mediaFile })
        }
}
