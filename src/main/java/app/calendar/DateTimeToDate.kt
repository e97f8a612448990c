package app.calendar

import org.threeten.bp.DateTimeUtils
import org.threeten.bp.ZoneId
import java.util.Date

// A local date-time read in the device's zone, as the Date the booking, preview and quiz mappers take.
fun org.threeten.bp.LocalDateTime.toDate(): Date = DateTimeUtils.toDate(atZone(ZoneId.systemDefault()).toInstant())

/** A local date as the Date of its start in the device's zone. */
fun org.threeten.bp.LocalDate.toSystemDateDefault(): Date = DateTimeUtils.toDate(atStartOfDay(ZoneId.systemDefault()).toInstant())

/** A day as the API takes it: its start, or with endOfDay its last second, in the device's zone. */
fun toApiDate(date: org.threeten.bp.LocalDate, endOfDay: Boolean = false): Date =
    DateTimeUtils.toDate((if (endOfDay) date.atTime(23, 59, 59) else date.atStartOfDay()).atZone(ZoneId.systemDefault()).toInstant())
