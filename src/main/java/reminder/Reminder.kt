/*
 * Immutable reminder record, compared by value across its six fields, with a toString that reveals
 * none of them.
 */
package reminder

import java.util.Date

class Reminder(
    subtitle: String?,
    val title: String?,
    val type: ReminderType?,
    val notes: String? = null,
    val tags: List<String>? = null,
    val dueDate: Date? = null,
) {
    // The subtitle argument is stored as given.
    val subtitle: String? = subtitle

    /**
     * Two reminders compare equal when all stored fields, including the subtitle, are equal.
     */
    override fun equals( other: Any? ): Boolean {
        if( this === other ) return true
        if( other !is Reminder ) return false

        if( subtitle != other.subtitle ) return false
        if( title != other.title ) return false
        if( type != other.type ) return false
        if( notes != other.notes ) return false
        // List equality compares tags element by element in order, so the same tags in another
        // order are unequal.
        if( tags != other.tags ) return false
        if( dueDate != other.dueDate ) return false

        return true
    }

    /**
     * Uses the same fields as equals, with each null adding 0 before the next multiply by 31, so a
     * reminder with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = subtitle?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (notes?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (dueDate?.hashCode() ?: 0)
        return result
    }
    /**
     * Returns one fixed string for every reminder.
     */
    override fun toString(): String {
        return "\u2588\u2588"
    }

}
