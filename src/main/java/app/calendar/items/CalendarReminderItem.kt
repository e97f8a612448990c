package app.calendar.items

/**
 * part is always Reminder. alarmTime is not part of equals or hashCode.
 */
class CalendarReminderItem(
    title: String,
    startTime: m00.f_2,
    location: String,
    calendarId: String,
    description: String?,
    sequence: Int,
    val alarmTime: m00.f_2,

    ) : CalendarItem(
    title = title,
    part = CalendarItemPart.Reminder,
    startTime = startTime,
    location = location,
    calendarId = calendarId,
    description = description,
    sequence = sequence
)
