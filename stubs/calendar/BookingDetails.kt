// biweekly's VEvent under the readable name that the local calendar model copies events from: each
// accessor wraps one of the event's properties, whose value is the property's value; a start or end
// gives its date (start) and whether it has a time of day (isTimed).
package calendar

import biweekly.property.ICalProperty
import biweekly.util.ICalDate
import java.util.Date

open class BookingDetails : q2.g_2() {
    class Property<T>(val property: ICalProperty?, val value: T)

    class DateValue(val start: Moment, val isTimed: Boolean)

    class Moment(private val date: Date?) {
        fun toDate(): Date? = date?.let { Date(it.time) }
    }

    fun uid() = Property(uid, uid?.value)

    fun dateStamp() = Property(dateTimeStamp, dateTimeStamp?.value)

    fun dateStart() = Property(dateStart, dates(dateStart?.value))

    fun dateEnd() = Property(dateEnd, dates(dateEnd?.value))

    fun summary() = Property(summary, summary?.value)

    fun description() = Property(description, description?.value)

    fun status() = Property(status, status?.value)

    private fun dates(date: ICalDate?) = DateValue(Moment(date), date?.hasTime() == true)
}
