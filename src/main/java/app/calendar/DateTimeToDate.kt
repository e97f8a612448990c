package app.calendar

import m00.f_2
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.ZoneId
import java.util.Date

// A local date-time read in the device's zone, as the Date the booking, preview and quiz mappers take.
fun f_2.toDate(): Date = DateTimeUtils.toDate(value.atZone(ZoneId.systemDefault()).toInstant())

/** The same for threetenbp's own LocalDateTime. */
fun org.threeten.bp.LocalDateTime.toDate(): Date = DateTimeUtils.toDate(atZone(ZoneId.systemDefault()).toInstant())

/** A local date as the Date of its start in the device's zone. */
fun org.threeten.bp.LocalDate.toSystemDateDefault(): Date = DateTimeUtils.toDate(atStartOfDay(ZoneId.systemDefault()).toInstant())
