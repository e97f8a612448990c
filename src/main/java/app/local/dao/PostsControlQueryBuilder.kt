package app.local.dao

import app.event.ItemType
import app.event.TicketStatus
import androidx.sqlite.db.SimpleSQLiteQuery

/**
 * Builds an exact-match lookup on every filter column. `= ?` never matches NULL in SQL, so each
 * null filter becomes IS NULL and adds no argument, which keeps placeholders and args aligned. For
 * example, name "a", tag "x" and all other filters null give `cydador_name = ? AND role IS NULL AND
 * tag_filter = ? AND type IS NULL AND subtype IS NULL AND status IS NULL` with args [a, x].
 */
class PostsControlQueryBuilder {
    fun buildPostsControlQuery(
        name: String,
        role: String?,
        tag: String?,
        type: ItemType?,
        subType: String?,
        status: TicketStatus?,
    ): SimpleSQLiteQuery {
        val queryString =
            StringBuilder("SELECT id,last_success FROM cydador_posts_control WHERE cydador_name = ?")
        val args = mutableListOf<Any?>(name)

        if (role != null) {
            queryString.append(" AND role = ?")
            args.add(role)
        } else {
            queryString.append(" AND role IS NULL")
        }

        if (tag != null) {
            queryString.append(" AND tag_filter = ?")
            args.add(tag)
        } else {
            queryString.append(" AND tag_filter IS NULL")
        }

        if (type != null) {
            queryString.append(" AND type = ?")
            // Enums are bound by name, so renaming a constant stops it from matching rows stored
            // under the old name.
            args.add(type.name)
        } else {
            queryString.append(" AND type IS NULL")
        }

        if (subType != null) {
            queryString.append(" AND subtype = ?")
            args.add(subType)
        } else {
            queryString.append(" AND subtype IS NULL")
        }

        if (status != null) {
            queryString.append(" AND status = ?")
            args.add(status.name)
        } else {
            queryString.append(" AND status IS NULL")
        }

        return SimpleSQLiteQuery(
            queryString.toString(),
            args.toTypedArray(),
        )
    }
}
