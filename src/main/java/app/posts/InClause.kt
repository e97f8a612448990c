package app.posts

import kotlin.jvm.functions.Function4

// Appends an EXISTS subquery that matches posts having any of the given values in a related table.
class InClause(
    val sql: StringBuilder,
    val args: MutableList<Any>
) : Function4<String, String, Collection<Any>, Boolean, Unit> {

    override fun invoke(
        table: String,
        column: String,
        values: Collection<Any>,
        negate: Boolean
    ) {
        if (negate) {
            sql.append("NOT ")
        }
        // One placeholder per value; the last one closes both the IN list and the subquery, and
        // args receives values in iteration order.
        sql.append("EXISTS (SELECT 1 FROM $table WHERE post_id = posts.id AND $column IN (")
        values.forEachIndexed { index, value ->
            if (index < values.size - 1) {
                sql.append("?,")
            } else {
                sql.append("?))")
            }
            args.add(value)
        }
        if (values.isEmpty()) {
            sql.append("NULL))")
        }
    }
}
