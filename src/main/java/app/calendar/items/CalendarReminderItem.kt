/*
 * A CalendarItem fixed to the Reminder part. It adds an alarm time that takes no part in equals or
 * hashCode.
 */
package app.calendar.items

class CalendarReminderItem(
    title: String,
    startTime: org.threeten.bp.LocalDateTime,
    location: String,
    calendarId: String,
    description: String?,
    sequence: Int,
    val alarmTime: org.threeten.bp.LocalDateTime,

    ) : CalendarItem(
    title = title,
    part = CalendarItemPart.Reminder,
    startTime = startTime,
    location = location,
    calendarId = calendarId,
    description = description,
    sequence = sequence
)
