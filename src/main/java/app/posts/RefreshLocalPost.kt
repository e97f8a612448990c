package app.posts

import com.cydador.android.data.local.data.model.post.LocalCompletePost
import io.reactivex.functions.Function

/**
 * Refreshes the stored post from the server, blocking until the refresh has been written.
 */
class RefreshLocalPost(private val owner: PostRepositoryImpl) : Function<LocalCompletePost, Unit> {
    override fun apply(stored: LocalCompletePost) {
        owner.refreshPost(stored.post.cydadorId, stored.post.id, stored.post.version).blockingFirst()
    }
}
