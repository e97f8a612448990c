package p2

import biweekly.ICalendar
import biweekly.component.ICalComponent

// Stands in for biweekly's ICalendar under its shrunken name: it is a biweekly ICalendar (v2.a_2
// reads calendars as this class); a_2() is getComponents(Class), d the timezone info.
open class b_2 : ICalendar() {

    val d: r2.e_2 get() = r2.e_2(timezoneInfo)

    fun <T : ICalComponent> a_2(type: Class<T>): List<T> = getComponents(type)
}
