package app.posts

import com.cydador.android.data.local.data.model.post.LastPostRetrievalSuccess
import app.model14.Position
import app.model14.Sentinel
import filters.TagFilter
import flowables.FilteredFlowable
import functions.Mapper
import app.event.Event
import app.event.ItemType
import app.event.Rating
import app.event.TicketStatus
import observables.MappedObservable
import app.post2.QueryParams
import io.reactivex.subjects.BehaviorSubject
import app.cydador.sync2.SubscriptionCache.CacheKey
import app.repository.ValueHolder

class QueryFlowFactory<T, R>(
    val owner: PostListLoader,
    val request: QueryParams,
    val statuses: Set<String>?,
    val postType: ItemType?,
    val page: Position?,
    val sorters: List<Sentinel>?,
    val tags: List<TagFilter>?,
    val ids: Set<String>?,
    val searchText: String?,
    val visibility: TicketStatus?,
    val sortOrder: Rating?
) : Mapper<ValueHolder<LastPostRetrievalSuccess>, Any> {
    override fun apply(successItemValueHolder: ValueHolder<LastPostRetrievalSuccess>): Any =
        // Check the data last retrieval status
        if (successItemValueHolder.value == null) {
            // Emit the cached query result first, then the stored posts when there are any
            val cache = owner.cache
            // On a miss the new entry is stored under the key, so later queries with the same
            // parameters share it.
            val publisher = cache.entries.let {
                // Every request field that changes the result is part of the key, so different
                // pages or sorts never share an entry.
                val cacheKey = CacheKey(
                    request.userId, request.locale, request.filter?.key,
                    request.sortBy, request.range, request.createdAfter
                )
                if (it.containsKey(cacheKey)) {
                    it.getValue(cacheKey)
                } else {
                    val entry = BehaviorSubject.create<List<Event>>()
                    it[cacheKey] = entry
                    entry
                }
            }

            // Only the first cached list is used, and it is filtered, sorted and paged the same
            // way as stored posts.
            val cachedValue = MappedObservable(publisher.take(1L), PostQueryFilter<Any, Any>(this))
                .toFlowable(5)

            val serviceResponse = PostListLoader.queryFlow(
                owner, request.userId, statuses, postType, page, sorters,
                PostListLoader.appendFilters(owner, request, tags),
                ids, searchText, visibility, sortOrder
            )

            // The cached value and the stored posts, whichever comes: a sync that ended before the
            // entry above was made never fills it. Empty database results are skipped.
            io.reactivex.Flowable.merge(cachedValue, FilteredFlowable(serviceResponse, NonEmptyPredicate))
        } else {
            // Read directly from the local database
            PostListLoader.queryFlow(
                owner, request.userId, statuses, postType, page, sorters,
                PostListLoader.appendFilters(owner, request, tags),
                ids, searchText, visibility, sortOrder
            )
        }
}
