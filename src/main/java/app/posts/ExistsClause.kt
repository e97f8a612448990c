package app.posts

import kotlin.jvm.functions.Function4

// Appends an EXISTS subquery that matches posts having the given value in a related table.
class ExistsClause(
    val sql: StringBuilder,
    val args: MutableList<Any>
) : Function4<String, String, Any, Boolean, Unit> {

    override fun invoke(
        table: String,
        column: String,
        value: Any,
        negate: Boolean
    ) {
        if (negate) {
            sql.append("NOT ")
        }
        // The value is bound as a parameter and added to args in the same order as its
        // placeholder.
        sql.append("EXISTS (SELECT 1 FROM $table WHERE post_id = posts.id AND $column = ?)")
        args.add(value)
    }
}
