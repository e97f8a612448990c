package app.booking2

import m00.Timestamp
import java.util.Date

/** The instant of a server timestamp as a Date; a missing timestamp reads as the time of the call. */
fun Timestamp?.toDate(): Date = if (this == null) Date() else Date(value.toInstant().toEpochMilli())
