/*
 * Holds a query's seven nullable values with value equality: equals compares all seven fields and
 * hashCode mixes the same seven, so equal instances hash alike and can key maps or sets.
 */
package app.post2

import app.event.ItemType
import app.event.Rating
import app.event.TicketStatus
import app.membership2.Role

class QueryParams(val userId: String?, val locale: String? = null, val filter: Role? = null, val sortBy: TicketStatus? = null, val range: ItemType? = null, val createdAfter: String? = null, val handle: Rating? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueryParams) return false
        return userId == other.userId && locale == other.locale &&
                filter == other.filter && sortBy == other.sortBy &&
                range == other.range && createdAfter == other.createdAfter && handle == other.handle
    }

    /**
     * Yields 31^6·userId + 31^5·locale + 31^4·filter + 31^3·sortBy + 31^2·range + 31·createdAfter
     * + handle, where a null field counts as 0 and Int overflow wraps. Example: with only handle
     * set and its hash 5, the result is 5; with only createdAfter set and its hash 1, the result
     * is 31.
     */
    override fun hashCode(): Int {
        val hashAfterUserId: Int = 31 * (userId?.hashCode() ?: 0)
        val localeHash: Int
        if (locale != null) {
            localeHash = locale.hashCode()
        } else {
            localeHash = 0
        }
        val hashAfterLocale: Int = 31 * (hashAfterUserId + localeHash)
        val filterHash: Int
        if (filter != null) {
            filterHash = filter.hashCode()
        } else {
            filterHash = 0
        }

        val hashAfterFilter: Int = 31 * (hashAfterLocale + filterHash)

        val sortByHash: Int
        if (sortBy != null) {
            sortByHash = sortBy.hashCode()
        } else {
            sortByHash = 0
        }

        val hashAfterSortBy: Int = 31 * (hashAfterFilter + sortByHash)

        val rangeHash: Int
        if (range != null) {
            rangeHash = range.hashCode()
        } else {
            rangeHash = 0
        }

        val hashAfterRange: Int = 31 * (hashAfterSortBy + rangeHash)

        val createdAfterHash: Int
        if (createdAfter != null) {
            createdAfterHash = createdAfter.hashCode()
        } else {
            createdAfterHash = 0
        }

        // There is no multiply here, because the one at the last step gives createdAfter its
        // factor of 31.
        var hash = (hashAfterRange + createdAfterHash)

        val handleHash: Int
        if (handle != null) {
            handleHash = handle.hashCode()
        } else {
            handleHash = 0
        }

        hash = hash * 31 + handleHash
        return hash
    }

    /**
     * Returns a fixed string that shows none of the fields.
     */
    override fun toString(): String {
        return "\u2588\u2588"
    }
}
