package app.post2

import api.CalendarApi2
import app.event.PostResponse
import com.cydador.android.domain.usecase.post.ForbiddenCydadorException
import io.reactivex.Single
import io.reactivex.functions.Function
import retrofit2.HttpException

class PostDetailsQuery(val repository: CalendarApi2) {
    fun queryPost(s: String?, s1: String?, s2: String): Single<PostResponse> {
        // A version id s1 takes precedence; without it the content is looked up by path s2.
        return (if (s1 != null) repository.getContentVersion(s1, s) else repository.getContentPath(s2, s))
            .onErrorResumeNext(ForbiddenMapper(s1, s2))
    }

    class ForbiddenMapper(val s: String?, val s1: String) : Function<Throwable, Single<PostResponse>> {
        override fun apply(o: Throwable): Single<PostResponse> {
            // HTTP 403 becomes ForbiddenCydadorException naming s1, or s2 when s1 is null; other
            // errors pass through unchanged.
            return if (o is HttpException && o.code() == 403) {
                Single.error(ForbiddenCydadorException(s ?: s1))
            } else {
                Single.error(o)
            }
        }
    }
}
