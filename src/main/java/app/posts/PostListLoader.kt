/*
 * Reads posts from the local database as a stream of public Event objects and supplies the pieces
 * used to filter and order them. queryFlow hands the request values to the query builder, observes
 * the matching complete posts through the post DAO and converts them with PostsFilterMapper.
 * appendFilters first adds tag filters taken from the request's locale and filter. comparatorFor
 * turns a sorter into one of four nested comparators, each ordering events in descending order by
 * a different field, with missing values last.
 */
package app.posts

import app.attachment.MimeTypeResolver
import app.local.dao.PostDao
import app.local.dao.CydadorPostsControlDao
import app.local.dao.PostsControlQueryBuilder
import app.model14.Position
import app.model14.Sentinel
import filters.TagFilter
import app.event.Event
import app.event.ItemType
import app.event.Rating
import app.event.TicketStatus
import app.network.ErrorHandler
import org.json.JSONException
import org.json.JSONObject
import app.post2.QueryParams
import reactive.FlowableStream
import app.cydador.sync2.SubscriptionCache

class PostListLoader(
    val cache: SubscriptionCache,
    val fetcher: PostDao,
    val profile: CydadorPostsControlDao,
    val session: PostQueryBuilder,
    val contacts: PostsControlQueryBuilder,
    val attachments: ErrorHandler,
    val postMapper: MimeTypeResolver
) {
    /**
     * Sorts by title (the post's, which Event holds as subtitle) in descending order.
     */
    class DescendingComparator<T> : Comparator<Event> {
        /**
         * Arguments are swapped so larger subtitles come first; compareValues places a null
         * subtitle after every non-null one.
         */
        override fun compare(first: Event, second: Event) =
            compareValues(second.subtitle, first.subtitle)
    }

    /**
     * Orders by code, descending, with null codes last.
     */
    class ReverseOrderComparator<T> : Comparator<Event> {
        override fun compare(first: Event, second: Event) =
            compareValues(second.code, first.code)
    }

    /**
     * Orders by the createDate integer in the event's imageUrl JSON, largest first.
     */
    class CreateDateComparator<T> : Comparator<Event> {
        override fun compare(first: Event, second: Event): Int {
            val secondMetadata = second.imageUrl
            val secondDate = if (secondMetadata != null) {
                try {
                    // getInt throws JSONException when the text is not JSON, the key is absent or
                    // the value is not numeric; that case counts as no date.
                    JSONObject(secondMetadata).getInt("createDate")
                } catch (e: JSONException) {
                    null
                }
            } else {
                null
            }
            val firstMetadata = first.imageUrl
            val firstDate = if (firstMetadata != null) {
                try {
                    JSONObject(firstMetadata).getInt("createDate")
                } catch (e: JSONException) {
                    null
                }
            } else {
                null
            }
            // Swapped arguments give descending order: dates 5 and 9 put the event with 9 first,
            // and events without a date go last.
            return compareValues(secondDate, firstDate)
        }
    }

    /**
     * Same scheme as CreateDateComparator but on the price key: highest price first, missing or
     * unreadable prices last.
     */
    class PriceComparator<T> : Comparator<Event> {
        override fun compare(first: Event, second: Event): Int {
            val secondMetadata = second.imageUrl
            val secondPrice = if (secondMetadata != null) {
                try {
                    JSONObject(secondMetadata).getInt("price")
                } catch (e: JSONException) {
                    null
                }
            } else {
                null
            }
            val firstMetadata = first.imageUrl
            val firstPrice = if (firstMetadata != null) {
                try {
                    JSONObject(firstMetadata).getInt("price")
                } catch (e: JSONException) {
                    null
                }
            } else {
                null
            }
            return compareValues(secondPrice, firstPrice)
        }
    }

    companion object {
        @JvmStatic
        fun appendFilters(
            owner: PostListLoader,
            request: QueryParams,
            tags: List<TagFilter>?
        ): List<TagFilter>? {
            val locale = request.locale
            val filter = request.filter
            // Tags are returned untouched unless the request carries a locale or a filter.
            if (locale != null || filter != null) {
                // Copies the given tags into a new list so the caller's list is not changed, and
                // null tags start an empty list. Example: tags [A] with locale and filter set
                // gives [A, Cancelled(locale), TextContent(filter.key)].
                val filters = tags?.toMutableList() ?: mutableListOf()
                if (locale != null) {
                    filters.add(TagFilter.Flag.Cancelled(locale))
                }

                if (filter != null) {
                    filters.add(TagFilter.RoleFilter.TextContent(filter.key))
                }

                return filters
            }

            // May be null when the caller passed null tags.
            return tags
        }

        /**
         * Builds the flow of posts read from the local database
         */
        @JvmStatic
        fun queryFlow(
            owner: PostListLoader,
            cuid: String?,
            status: Set<String>?,
            visibility: ItemType?,
            page: Position?,
            sort: List<Sentinel>?,
            tags: List<TagFilter>?,
            audience: Set<String>?,
            searchText: String?,
            group: TicketStatus?,
            privacy: Rating?
        ): FlowableStream<List<Event>> {
            // searchText is passed as the builder's subType argument.
            val query = owner.session.buildQuery(
                cydadorId = cuid!!,
                ids = status,
                type = visibility,
                request = page,
                orderBy = sort,
                filters = tags,
                externalIds = audience,
                subType = searchText,
                status = group,
                reaction = privacy
            )

            // Retrieve the list of posts, converting them to the public model
            return owner.fetcher.observeCompletePostsByQuery(query).map(PostsFilterMapper<Any, Any>(owner))
        }
    }

    fun comparatorFor(sorter: Sentinel): Comparator<Event> {
        // The phase is the sorter's key
        val phase: Sentinel.Status2.Phase? = sorter.key
        // A sorter with no key throws NoWhenBranchMatchedException.
        return when (phase) {
            Sentinel.Status2.Phase.Idle -> DescendingComparator<Any>()
            Sentinel.Status2.Phase.Started -> PriceComparator<Any>()
            Sentinel.Status2.Phase.Done -> CreateDateComparator<Any>()
            Sentinel.Status2.Phase.Paused -> ReverseOrderComparator<Any>()
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
