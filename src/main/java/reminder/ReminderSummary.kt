/*
 * Short immutable view of a reminder with six nullable fields, value-based equality and a masked
 * toString.
 */
package reminder

import java.util.Date

class ReminderSummary(
    val code: String?,
    val title: String?,
    type: ReminderType?,
    val notes: String?,
    val tags: List<String>?,
    val date: Date?
) {
    // The type argument is stored as given.
    val type: ReminderType? = type

    /**
     * Summaries compare equal only when every field, type included, matches.
     */
    override fun equals( other: Any? ): Boolean {
        if( this === other ) return true
        if( other !is ReminderSummary ) return false

        if( code != other.code ) return false
        if( title != other.title ) return false
        if( type != other.type ) return false
        if( notes != other.notes ) return false
        if( tags != other.tags ) return false
        if( date != other.date ) return false

        return true
    }

    /**
     * Hashes the same six fields that equals compares, in the same order, with null counting as 0.
     */
    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (notes?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        return result
    }

    /**
     * Builds an all-null summary, which equals any other all-null summary and hashes to 0.
     */
    constructor():this(code = null, title = null, type = null, notes = null, tags = null, date = null )

    /**
     * Always returns the same fixed string.
     */
    override fun toString(): String {
        return "\u2588\u2588"
    }
}
