/*
 * Caches one BehaviorSubject of events per key. Keys compare by value across six nullable fields,
 * so equal keys built separately find the same entry.
 */
package app.cydador.sync2

import app.event.Event
import app.event.ItemType
import app.event.TicketStatus
import io.reactivex.subjects.BehaviorSubject

class SubscriptionCache {
    val entries = mutableMapOf<CacheKey, BehaviorSubject<List<Event>>>()

    class CacheKey(
        val id: String?,
        val title: String?,
        val subtitle: String?,
        val kind: TicketStatus?,
        val scope: ItemType?,
        val token: String?,
    ) {
        // Null fields count as 0. Example: with only id set, to a string hashing to h, the result
        // is h times 31 to the fifth power, wrapping on Int overflow.
        override fun hashCode(): Int {
            var result = 0
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (subtitle?.hashCode() ?: 0)
            result = 31 * result + (kind?.hashCode() ?: 0)
            result = 31 * result + (scope?.hashCode() ?: 0)
            result = 31 * result + (token?.hashCode() ?: 0)
            return result
        }
        // Must match hashCode field for field, or equal keys would land in different map buckets.
        override fun equals(other: Any?): Boolean {
            return this === other ||
                (
                    other is CacheKey &&
                        id == other.id &&
                        title == other.title &&
                        subtitle == other.subtitle &&
                        kind == other.kind &&
                        scope == other.scope &&
                        token == other.token
                    )
        }
        // Returns a fixed string that shows none of the fields.
        override fun toString(): String {
            return "██"
        }
    }
}
