// threetenbp's LocalDate under its shrunken name (datetime.CalendarDate and
// time.LocalDate are the same class). The shrunken members its callers use stand beside it as
// extensions: i, j and k are its year, month and day, d0() getDayOfYear(), e0() getMonth(), o0()
// minusDays() and P() atStartOfDay(); day is its day of the month.
package m00

typealias e_2 = org.threeten.bp.LocalDate

val e_2.i: Int get() = year

val e_2.j: Short get() = monthValue.toShort()

val e_2.k: Short get() = dayOfMonth.toShort()

val e_2.day: Int get() = dayOfMonth

fun e_2.d0(): Int = dayOfYear

fun e_2.e0(): org.threeten.bp.Month = month

fun e_2.o0(days: Long): e_2 = minusDays(days)

fun e_2.P(): f_2 = atStartOfDay()
