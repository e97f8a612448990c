package app.post2

import api.CalendarApi2
import app.event.Event
import app.resource.Resource
import com.cydador.android.domain.usecase.post.ForbiddenCydadorException
import io.reactivex.Single
import io.reactivex.functions.Function
import retrofit2.HttpException

class PostDetailsQuery(val repository: CalendarApi2) {
    fun queryPost(s: String?, s1: String?, s2: String): Single<Resource<Event>> {
        // A post id s1 takes precedence (s is its cydador); without it the post is looked up by its
        // URL s2.
        return (if (s1 != null) repository.fetchPost(CalendarApi2.PostRequest.ById(s1, s)) else repository.fetchPost(CalendarApi2.PostRequest.ByUrl(s2, null, s)))
            .onErrorResumeNext(ForbiddenMapper(s1, s2))
    }

    class ForbiddenMapper(val s: String?, val s1: String) : Function<Throwable, Single<Resource<Event>>> {
        override fun apply(o: Throwable): Single<Resource<Event>> {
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
