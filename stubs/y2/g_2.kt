package y2

import biweekly.util.DateTimeComponents
import biweekly.util.ICalDate
import java.util.Date
import java.util.TimeZone

// Stands in for biweekly's ICalDate under its shrunken name: a copy of the biweekly date; i is its
// raw date-time components.
class g_2(date: ICalDate) : ICalDate(date) {

    @JvmField
    val i = Components(date.rawComponents, date)

    /** biweekly's DateTimeComponents: m() is toDate(TimeZone). */
    class Components(private val raw: DateTimeComponents?, private val date: Date) {
        fun m(timeZone: TimeZone): Date = raw?.toDate(timeZone) ?: Date(date.time)
    }
}
