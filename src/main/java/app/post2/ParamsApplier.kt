package app.post2

import app.event.Ticket
import io.reactivex.Single
import io.reactivex.functions.Function

class ParamsApplier<T, R>(
    val repo: PostDependencies,
    val id: String) : Function<Map<String, Any?>, Single<Ticket>> {
    /**
     * The attribute map is passed unchanged, together with id, to repository.m.
     */
    override fun apply(it: Map<String, Any?>): Single<Ticket> {
        return repo.repository.m(id, it)
    }
}
