// The shrunken members that callers of threetenbp's LocalDate use (datetime.CalendarDate is the same
// class), as extensions: i, j and k are its year, month and day, d0() getDayOfYear(), e0() getMonth(),
// o0() minusDays() and P() atStartOfDay(); day is its day of the month.
package m00

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

val LocalDate.i: Int get() = year

val LocalDate.j: Short get() = monthValue.toShort()

val LocalDate.k: Short get() = dayOfMonth.toShort()

val LocalDate.day: Int get() = dayOfMonth

fun LocalDate.d0(): Int = dayOfYear

fun LocalDate.e0(): org.threeten.bp.Month = month

fun LocalDate.o0(days: Long): LocalDate = minusDays(days)

fun LocalDate.P(): LocalDateTime = atStartOfDay()
