package app.result

/** The outcome of a lookup, holding the value found (CalendarApi2.sendReply). */
class Outcome<T>(val value: T?)
