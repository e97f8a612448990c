/*
 * Extends CalendarItem with a date, an optional end time, an attendance status and an attendee
 * response. At construction it parses description as a URI and takes two path segments from it.
 * The added fields stay out of equals and hashCode.
 */
package app.calendar.items

open class CalendarEventItem(
    title: String,
    part: CalendarItemPart,
    startTime: org.threeten.bp.LocalDateTime,
    location: String,
    calendarId: String,
    description: String?,
    sequence: Int,
    val recurrenceRule: org.threeten.bp.LocalDate,
    val endTime: org.threeten.bp.LocalTime?,
    val attendanceStatus: AttendanceStatus,
    val attendee: AttendeeResponse,
) : CalendarItem(title, part, startTime, location, calendarId, description, sequence) {

    /**
     * This is the fifth segment from the end, so the path needs at least five segments or the
     * index throws. For /a/b/c/d/e/f, size 6 gives index 1, "b".
     */
    val parsedPath: String? = description?.let { desc ->
            val uri = android.net.Uri.parse(desc)
            val segments = uri.pathSegments
            val userId = segments[segments.size - 5]
            userId
        }

    // Third path segment from the end of the description URI, or the title when there is none
    val eventId: String? = description?.let { desc ->
        val uri = android.net.Uri.parse(desc)
        val segments = uri.pathSegments
        // For the same path, size 6 gives index 3, "d".
        val eventId = segments[segments.size - 3]
        eventId ?: title
    } ?: title


    enum class AttendanceStatus {
        Tentative,
        Confirmed,
        Cancelled,
        Unknown;

        companion object {
            /**
             * Matches only the exact upper-case words, so null, "confirmed" or any other text
             * gives Unknown.
             */
            fun parseStatus(status: String?): AttendanceStatus {
                return when (status) {
                    "TENTATIVE" -> Tentative
                    "CONFIRMED" -> Confirmed
                    "CANCELLED" -> Cancelled
                    else -> Unknown
                }
            }
        }
    }

    enum class AttendeeResponse {
        NeedsAction,
        Accepted,
        Declined,
        Unknown;

        companion object
    }

}
