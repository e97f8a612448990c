package app.post2

import app.event.Event
import io.reactivex.Single
import io.reactivex.functions.Function

class ParamsApplier<T, R>(
    val repo: PostDependencies,
    val id: String) : Function<Map<String, Any?>, Single<List<Event>>> {
    /**
     * The non-null attribute values are passed as text, together with id, to repository.getPostsWithExtParams.
     */
    override fun apply(it: Map<String, Any?>): Single<List<Event>> {
        return repo.repository.getPostsWithExtParams(id, it.filterValues { value -> value != null }.mapValues { entry -> entry.value.toString() })
    }
}
