package app.calendar

import app.calendar.items.CalendarEventItem
import app.calendar.items.CalendarEventItem.AttendanceStatus
import app.calendar.items.CalendarEventItem.AttendeeResponse
import app.calendar.items.CalendarItem
import app.calendar.items.CalendarItem.CalendarItemPart
import app.calendar.items.CalendarSpanEventItem
import app.calendar.items.CalendarReminderItem
import ical.ReportItem
import icalcomponent.EventComponent
import icalcomponent.TodoComponent
import icaldates.resolveDate
import icaldates.resolveDateTime
import icalproperty.AttendeeProperty
import icalproperty.DateTimeStampProperty
import icalproperty.DescriptionProperty
import icalproperty.DueDateProperty
import icalproperty.SequenceProperty
import icalproperty.SummaryProperty
import icalproperty.UidProperty
import icalproperty.UrlProperty
import biweekly.util.ICalDate
import io.reactivex.functions.Function
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit

class CalendarItemMapper<T, R>(val dataSource: CalendarDataSource) : Function<T, R> {

    /**
     * A non-ReportItem input throws ClassCastException here.
     */
    override fun apply(report: T): R = (report as ReportItem).run {
        // Each event becomes one or more calendar items
        val events = getComponents(EventComponent::class.java).map { event ->
            // Map start periods
            val startDate = resolveDate(timezoneInfo, event.dateStart).atZone(ZoneId.systemDefault()).toLocalDateTime()

            // And end periods
            val endDate = resolveDate(timezoneInfo, event.dateEnd).atZone(ZoneId.systemDefault()).toLocalDateTime()

            // The endTime passed to every item is resolved from dateTimeStamp, not from dateEnd.
            val endTime = resolveDateTime(timezoneInfo, event.dateTimeStamp).atZone(ZoneId.systemDefault()).toLocalDateTime()
            // Only the first attendee's participation status is read; no attendee, or any other
            // value, gives Unknown.
            val attendee = when (event.getProperties(AttendeeProperty::class.java).firstOrNull()?.participationStatus?.value) {
                "ACCEPTED" -> AttendeeResponse.Accepted
                "DECLINED" -> AttendeeResponse.Declined
                "NEEDS-ACTION" -> AttendeeResponse.NeedsAction
                else -> AttendeeResponse.Unknown
            }

            // Events that start and end on the same day
            if (startDate.toLocalDate() == endDate.toLocalDate()) {
                // Same-day events give one Start item. A date-only start makes a plain all-day
                // item. A start with a time makes a span item carrying the start time and both
                // full date-times, which the adapter shows as a range.
                val hasTime = (event.dateStart.value as ICalDate).hasTime()
                if (!hasTime) {
                    val begins = CalendarEventItem(event.summary.value as String, CalendarItemPart.Start, endTime, event.uid.value as String, event.description.value as String, event.url?.value, event.sequence.value as Int, startDate.toLocalDate(), null, AttendanceStatus.parseStatus(event.status?.value), attendee)
                    listOf(begins)
                } else {
                    val begins = CalendarSpanEventItem(event.summary.value as String, endTime, event.uid.value as String, event.description.value as String, startDate.toLocalDate(), startDate.toLocalTime(), AttendanceStatus.parseStatus(event.status?.value), CalendarItemPart.Start, attendee, event.url?.value, event.sequence.value as Int, startDate, endDate)
                    listOf(begins)
                }
            } else {
                // Multi-day events open with a span Start item, whose time is null for a date-only
                // start, and close with an End item on the end date. That End item has a null time
                // when dateEnd has no time.
                val hasTime = (event.dateStart.value as ICalDate).hasTime()
                val spans = CalendarSpanEventItem(event.summary.value as String, endTime, event.uid.value as String, event.description.value as String, startDate.toLocalDate(), if (!hasTime) null else startDate.toLocalTime(), AttendanceStatus.parseStatus(event.status?.value), CalendarItemPart.Start, attendee, event.url?.value, event.sequence.value as Int, startDate, endDate)
                val hasEndTime = (event.dateEnd.value as ICalDate).hasTime()
                val ends = CalendarEventItem(event.summary.value as String, CalendarItemPart.End, endTime, event.uid.value as String, event.description.value as String, event.url?.value, event.sequence.value as Int, endDate.toLocalDate(), if (!hasEndTime) null else endDate.toLocalTime(), AttendanceStatus.parseStatus(event.status?.value), attendee)
                // The whole-day count between the dates is used. For 1 to 4 March it is 3, giving Start,
                // Span for the 2nd, Span for the 3rd, then End. Consecutive days give Start and
                // End only.
                if (ChronoUnit.DAYS.between(startDate.toLocalDate(), endDate.toLocalDate()) > 1) {
                    // The list is typed as CalendarEventItem so span and plain items can share it.
                    val list = mutableListOf<CalendarEventItem>(spans)
                    // One span item for every day between the first and the last
                    var pointer = startDate.toLocalDate().plusDays(1)
                    // The loop ends because the check above puts endDate at least two days after
                    // the start; a day stepped past would never match.
                    while (pointer != endDate.toLocalDate()) {
                        list.add(CalendarSpanEventItem(event.summary.value as String, endTime, event.uid.value as String, event.description.value as String, pointer, null, AttendanceStatus.parseStatus(event.status?.value), CalendarItemPart.Span, attendee, event.url?.value, event.sequence.value as Int, startDate, endDate))
                        pointer = pointer.plusDays(1)
                    }
                    list.add(ends)
                    list
                } else {
                    // Reached when the dates are one day apart or the end comes before the start;
                    // it gives just Start then End.
                    listOf(spans, ends)
                }
            }
        }.flatten().toMutableList<CalendarItem>()

        // Then we move onto adding reminders
        if (getComponents(TodoComponent::class.java).isNotEmpty()) {
            // The timestamp property is the first time passed to each reminder and the due date
            // the last. Only the URL is read with ?., so the other properties are taken as
            // present.
            getComponents(TodoComponent::class.java).map {
                val serviceAlarm = resolveDateTime(timezoneInfo, DateTimeStampProperty::class.java.cast(it.properties.first(DateTimeStampProperty::class.java)))
                val alarmStartDate = serviceAlarm.atZone(ZoneId.systemDefault()).toLocalDateTime()
                val alarmTime = resolveDate(timezoneInfo, DueDateProperty::class.java.cast(it.properties.first(DueDateProperty::class.java)))
                val alarmEndDate = alarmTime.atZone(ZoneId.systemDefault()).toLocalDateTime()
                CalendarReminderItem(
                    SummaryProperty::class.java.cast(it.properties.first(SummaryProperty::class.java)).value as String,
                    alarmStartDate,
                    UidProperty::class.java.cast(it.properties.first(UidProperty::class.java)).value as String,
                    DescriptionProperty::class.java.cast(it.properties.first(DescriptionProperty::class.java)).value as String,
                    UrlProperty::class.java.cast(it.properties.first(UrlProperty::class.java))?.value,
                    SequenceProperty::class.java.cast(it.properties.first(SequenceProperty::class.java)).value as Int,
                    alarmEndDate
                )
            }.let {
                // Reminders are appended after every event, and nothing is sorted here.
                events.addAll(it)
            }
        }
        // Unchecked cast; the result is the MutableList<CalendarItem> built above.
        events as R
    }
}
