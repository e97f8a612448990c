/*
 * Filters, sorts and pages a list of events in memory, using the query settings held by the owning
 * QueryFlowFactory. Each event must pass every set field condition and every tag filter. The
 * events that remain are sorted by a comparator chained from the sorters in order, then cut to one
 * page. Each event's code is set to the request's user id before the list is returned.
 */
package app.posts

import filters.TagFilter
import functions.Mapper
import app.membership2.Role
import app.event.Event
import org.json.JSONException
import org.json.JSONObject
import roles.RoleChecks
import kotlin.math.min

class PostQueryFilter<T, R>(val owner: QueryFlowFactory<*, *>) : Mapper<List<Event>, Any> {
    // Checks a single tag filter against a post
    private fun matchesFilter(post: Event, filter: TagFilter): Boolean = when (filter) {
        is TagFilter.Flag -> when (filter) {
            is TagFilter.Flag.Cancelled -> post.flags.contains(filter.message)
            is TagFilter.Flag.Pattern -> post.flags.any { filter.matches(it) }
        }
        is TagFilter.RoleFilter -> {
            // An unknown role key throws IllegalArgumentException, which escapes apply and fails
            // the stream.
            val role = Role.fromKey(filter.key)
                ?: throw IllegalArgumentException("Unknown role ${filter.key}")
            when (filter) {
                is TagFilter.RoleFilter.TextContent -> post.attendees?.contains(role) == true
                is TagFilter.RoleFilter.AtLeast -> RoleChecks.containsAtLeast(post.attendees, role)
            }
        }
        is TagFilter.Price -> {
            val metadata = post.imageUrl
            val price = if (metadata != null) {
                try {
                    JSONObject(metadata).getInt("price")
                } catch (e: JSONException) {
                    null
                }
            } else {
                null
            }
            // A post whose imageUrl holds no readable integer price never matches a price filter.
            price != null && filter.matches(price)
        }
    }

    override fun apply(posts: List<Event>): Any {
        val loader = owner.owner
        val statuses = owner.statuses
        val postType = owner.postType
        val page = owner.page
        val sorters = owner.sorters
        val tags = owner.tags
        val ids = owner.ids
        val searchText = owner.searchText
        val visibility = owner.visibility
        val sortOrder = owner.sortOrder

        var result: List<Event> = posts
        // The searchText, visibility and sortOrder checks run only when at least one of statuses,
        // postType, tags or ids is set; otherwise the list passes unfiltered. An event with no
        // contactEmail fails a set ids check.
        if (statuses != null || postType != null || tags != null || ids != null) {
            result = ArrayList(posts).filter { post ->
                (statuses?.contains(post.title) ?: true)
                        && (ids == null || (post.contactEmail?.let { ids.contains(it) } ?: false))
                        && (postType == null || post.visibility == postType)
                        && (searchText == null || post.updatedBy == searchText)
                        && (visibility == null || post.group == visibility)
                        && (sortOrder == null || post.privacy == sortOrder)
                        && (tags == null || tags.all { matchesFilter(post, it) })
            }
        }

        if (sorters != null) {
            var comparator: Comparator<Event>? = null
            for (sorter in sorters) {
                // The first sorter gives the main order and each later one only breaks ties left
                // by those before it; an empty sorter list leaves the order unchanged.
                comparator = if (comparator != null) {
                    comparator.then(loader.comparatorFor(sorter))
                } else {
                    loader.comparatorFor(sorter)
                }
            }
            comparator?.let { result = result.sortedWith(it) }
        }

        // Page through the result
        if (page != null) {
            val index = page.cursor
            // Cursor is a page number and page.index the page size: cursor 2 with size 10 takes
            // items 20 until 30, and a null or zero cursor takes 0 until 10. Both bounds are
            // clamped to the list size, so a page past the end yields an empty list.
            val pages = if (index == null || index == 0) 1 else index + 1
            result = result.subList(
                min(if (index != null) index * page.index else 0, result.size),
                min(pages * page.index, result.size)
            )
        }

        // Writes the user id into each event object itself, so the caller's events are modified,
        // not copies.
        return result.map {
            it.code = owner.request.userId
            it
        }
    }
}
