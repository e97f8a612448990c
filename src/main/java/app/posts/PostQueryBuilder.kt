/*
 * Builds an androidx SimpleSQLiteQuery over the posts table from optional criteria. Each criterion
 * that is not null and not empty appends an AND condition and pushes its values onto args, in the
 * same order as its placeholders. Tag and role filters go through ExistsClause and InClause, which
 * write into the same builder and list. Sort keys become DESC ordering, and a Position adds LIMIT
 * and OFFSET paging.
 */
package app.posts

import androidx.sqlite.db.SimpleSQLiteQuery
import app.event.ItemType
import app.event.TicketStatus
import app.event.Rating
import logging.Logger
import app.model14.Position
import app.model14.Sentinel
import filters.TagFilter

class PostQueryBuilder {

    fun buildQuery(
        columns: String = "*",
        cydadorId: String,
        ids: Set<String>?,
        type: ItemType?,
        request: Position?,
        orderBy: List<Sentinel>?,
        filters: List<TagFilter>?,
        externalIds: Set<String>?,
        subType: String?,
        status: TicketStatus?,
        reaction: Rating?
    ): SimpleSQLiteQuery {
        // Every query is scoped to cydadorId and excludes DELETED posts and ACCEPT_MEMBER actions;
        // cydadorId binds the first placeholder.
        var sql = StringBuilder("SELECT $columns FROM posts WHERE cydador_id = ? AND type != 'DELETED' AND (action_type IS NULL OR action_type != 'ACCEPT_MEMBER')")
        var args = mutableListOf<Any>(cydadorId)
        if (!filters.isNullOrEmpty()) {
            // Both helpers hold the same builder and list, so their output lands in place, in step
            // with the conditions appended around them.
            val existsClause = ExistsClause(sql, args)
            val inClause = InClause(sql, args)
            filters.forEach {
                // Every filter starts with " AND ", so filters combine by conjunction in list
                // order.
                sql = sql.append(" AND ")
                when (it) {
                    is TagFilter.Flag -> {
                        when (it) {
                            is TagFilter.Flag.Cancelled -> {
                                existsClause("post_tags", "tag", it.message, false)
                            }
                            is TagFilter.Flag.Pattern -> {
                                // An empty values collection gives IN (NULL), which matches no
                                // row, so that filter excludes every post.
                                inClause("post_tags", "tag", it.values, false)
                            }
                        }
                    }
                    is TagFilter.RoleFilter -> {
                        // AtLeast excludes posts with the role value; TextContent requires it.
                        val negate = it is TagFilter.RoleFilter.AtLeast
                        if (negate || it is TagFilter.RoleFilter.TextContent) {
                            existsClause("post_recipient_roles", "role", it.key, negate)
                        }
                    }
                    is TagFilter.Price -> {
                        sql.append("meta_price")
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
        if (!ids.isNullOrEmpty()) {
            sql.append(" AND id IN (")
            // One placeholder per id, closed after the last one; for example, three ids give "id
            // IN (?,?,?)".
            ids.forEachIndexed { index, id ->
                if (index == ids.size - 1) sql.append("?)") else sql.append("?,")
                args.add(id)
            }
        }
        if (!externalIds.isNullOrEmpty()) {
            sql.append(" AND external_id IN (")
            externalIds.forEachIndexed { index, externalId ->
                if (index == externalIds.size - 1) sql.append("?)") else sql.append("?,")
                args.add(externalId)
            }
        }
        if (type != null) {
            sql.append(" AND type = ?")
            args.add(type.name)
        }
        if (subType != null) {
            sql.append(" AND sub_type = ?")
            args.add(subType)
        }
        if (status != null) {
            sql.append(" AND status = ?")
            args.add(status.name)
        }
        if (reaction != null) {
            sql.append(" AND reaction = ?")
            args.add(reaction.name)
        }
        if (!orderBy.isNullOrEmpty()) {
            sql.append(" ORDER BY ")
            orderBy.forEachIndexed { index, sort ->
                val column = when (sort.key) {
                    Sentinel.Status2.Phase.Idle -> "title"
                    Sentinel.Status2.Phase.Started -> "meta_price"
                    Sentinel.Status2.Phase.Done -> "meta_create_millis"
                    Sentinel.Status2.Phase.Paused -> "score"
                }
                sql.append("$column DESC")
                if (index != orderBy.lastIndex) {
                    sql.append(",")
                }
            }
        }
        if (request != null) {
            sql.append(" LIMIT ?")
            // The page size binds as a string.
            args.add(request.index.toString())
            val cursor = request.cursor
            if (cursor != null) {
                sql.append(" OFFSET ?")
                // The offset skips whole pages: with index 20 and cursor 2 the query gets LIMIT 20
                // OFFSET 40. Without a cursor it reads from the first row.
                args.add((cursor * request.index).toString())
            }
        }
        Logger.i("Observing posts using query: $sql")
        Logger.i("and args: $args")
        // Argument order mirrors placeholder order: cydadorId, filters, ids, externalIds, type,
        // subType, status, reaction, limit, offset.
        return SimpleSQLiteQuery(sql.toString(), args.toTypedArray())
    }
}
