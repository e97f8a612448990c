package app.result

/** The outcome of a lookup, holding the value found (CalendarApi2.getCalendarItems). */
class Outcome<T>(val value: T?)
