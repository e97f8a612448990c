// The shrunken members that callers of threetenbp's LocalDateTime use (datetime.DateTime and
// time.DateTime are the same class), as extensions: i is its date and j its time, k0() plusMinutes(),
// J() toEpochSecond(), S() format(), X() isAfter() and Y() isBefore().
package m00

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

val LocalDateTime.i: LocalDate get() = toLocalDate()

val LocalDateTime.j: LocalTime get() = toLocalTime()

fun LocalDateTime.k0(minutes: Long): LocalDateTime = plusMinutes(minutes)

fun LocalDateTime.J(offset: n_2): Long = toEpochSecond(offset.value as org.threeten.bp.ZoneOffset)

fun LocalDateTime.toEpochSecond(offset: n_2): Long = J(offset)

fun LocalDateTime.S(formatter: org.threeten.bp.format.a_2): String = format(formatter.value)

fun LocalDateTime.X(other: LocalDateTime): Boolean = isAfter(other)

fun LocalDateTime.Y(other: LocalDateTime): Boolean = isBefore(other)
