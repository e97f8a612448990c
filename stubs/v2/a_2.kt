package v2

import biweekly.ICalendar
import biweekly.component.VEvent
import biweekly.io.ParseWarning
import biweekly.io.scribe.component.ICalendarScribe
import biweekly.io.scribe.component.VEventScribe
import biweekly.io.text.ICalReader

// Stands in for biweekly's ICalReader under its shrunken name: a() is readNext(), i the warnings
// of the last read, from the calendar text. Calendars and events are read as p2.b_2 and q2.g_2, the shrunken names.
class a_2(text: String) : ICalReader(text) {

    init {
        registerScribe(object : ICalendarScribe() {
            override fun _newInstance(): ICalendar = p2.b_2()
        })
        registerScribe(object : VEventScribe() {
            override fun _newInstance(): VEvent = q2.g_2()
        })
    }

    val i: List<ParseWarning> get() = warnings

    fun a(): p2.b_2? = readNext() as p2.b_2?
}
