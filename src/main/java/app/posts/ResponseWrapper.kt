package app.posts

import app.ui3.NullableValue
import com.cydador.android.data.api.responses.CydadorPostsResponse
import ix.h_2
import retrofit2.Response

internal class ResponseWrapper(private val result: NullableValue<*>) : h_2<Response<*>, PostRepositoryImpl.PostsPage> {
    /**
     * The captured value is the feed's last retrieval, or null before its first sync.
     */
    override fun apply(t: Response<*>): PostRepositoryImpl.PostsPage = PostRepositoryImpl.PostsPage(t as Response<CydadorPostsResponse>, result.value as PostRepositoryImpl.LastRetrieval?)
}
