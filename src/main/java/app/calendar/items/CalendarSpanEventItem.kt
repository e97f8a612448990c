/*
 * An event item bounded by a span start and end. It takes its part from the caller rather than
 * fixing it. Equality and hashing extend CalendarItem's with the two span bounds.
 */
package app.calendar.items

class CalendarSpanEventItem(
    title: String,
    startTime: org.threeten.bp.LocalDateTime,
    location: String,
    calendarId: String,
    recurrenceRule: org.threeten.bp.LocalDate,
    endTime: org.threeten.bp.LocalTime?,
    attendanceStatus: AttendanceStatus,

    part: CalendarItemPart,
    attendee: AttendeeResponse,

    description: String?,
    sequence: Int,
    val spanStart: org.threeten.bp.LocalDateTime,
    val spanEnd: org.threeten.bp.LocalDateTime
) : CalendarEventItem(
    title = title,
    part = part,
    startTime = startTime,
    location = location,
    calendarId = calendarId,
    description = description,
    sequence = sequence,
    recurrenceRule = recurrenceRule,
    endTime = endTime,
    attendanceStatus = attendanceStatus,
    attendee = attendee
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // Checks CalendarItem's seven fields first. CalendarEventItem's own fields, such as
        // attendanceStatus, are never compared.
        if (!super.equals(other)) return false

        other as CalendarSpanEventItem

        if (spanStart != other.spanStart) return false
        if (spanEnd != other.spanEnd) return false

        return true
    }

    /**
     * Starts from the base hash, so items that are equal by equals also hash equally.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + spanStart.hashCode()
        result = 31 * result + spanEnd.hashCode()
        return result
    }


}
