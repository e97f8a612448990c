/*
 * Base for calendar entries. It holds title, part, start, location, calendar id, description and
 * sequence, and gives value equality over all seven to every subclass that doesn't override it.
 */
package app.calendar.items

abstract class CalendarItem(
    val title: String,
    val part: CalendarItemPart,
    val startTime: org.threeten.bp.LocalDateTime,
    val location: String,
    val calendarId: String,
    description: String?,
    sequence: Int,
) {

    /**
     * Stored one higher than passed, so a sequence of 0 becomes 1. Subclasses pass theirs through
     * unchanged, so the increment happens once.
     */
    val sequence = sequence + 1
    val description = description

    enum class CalendarItemPart {
        Start,
        Span,
        End,
        Reminder
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a reminder and an event item with identical fields are
        // never equal.
        if (javaClass != other?.javaClass) return false

        other as CalendarItem

        if (title != other.title) return false
        if (part != other.part) return false
        if (startTime != other.startTime) return false
        if (location != other.location) return false
        if (calendarId != other.calendarId) return false
        if (description != other.description) return false
        if (sequence != other.sequence) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + part.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + calendarId.hashCode()
        // A null description hashes as 0, which matches equals treating two nulls as equal.
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + sequence
        return result
    }

}
