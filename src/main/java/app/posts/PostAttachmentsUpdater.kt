package app.posts

import com.cydador.android.data.local.data.model.post.LocalCompletePost
import functions.Mapper
import app.event.VideoItem

class PostAttachmentsUpdater<T, R>(
    val state: AttachmentMerger<*, *>
) : Mapper<Array<Any?>, VideoItem> {
    /**
     * Every element must be an UploadResult, otherwise ClassCastException is thrown.
     */
    override fun apply(uploadInformation: Array<Any?>): VideoItem {
        // Read the stored post
        val repository = state.owner.postDao
        // This blocks the calling thread until the stored post is read.
        val completePost = repository.observeCompletePost(state.post.title.orEmpty()).blockingGet()
        val localPost = (completePost as LocalCompletePost).post

        // Stored attachments first, then the uploaded ones
        // The list is rebuilt from scratch, so running this again does not duplicate captions.
        return state.post.copy(captions = localPost.attachments +
            uploadInformation.map { (it as PostRepositoryImpl.UploadResult).mediaFile })
    }
}
