// threetenbp's LocalDateTime under its shrunken name (datetime.DateTime and
// time.DateTime are the same class). The shrunken members its callers use stand beside it as
// extensions: i is its date and j its time, k0() plusMinutes(), J() toEpochSecond(), S() format(),
// X() isAfter() and Y() isBefore().
package m00

typealias f_2 = org.threeten.bp.LocalDateTime

val f_2.i: e_2 get() = toLocalDate()

val f_2.j: g_2 get() = toLocalTime()

fun f_2.k0(minutes: Long): f_2 = plusMinutes(minutes)

fun f_2.J(offset: n_2): Long = toEpochSecond(offset.value as org.threeten.bp.ZoneOffset)

fun f_2.toEpochSecond(offset: n_2): Long = J(offset)

fun f_2.S(formatter: org.threeten.bp.format.a_2): String = format(formatter.value)

fun f_2.X(other: f_2): Boolean = isAfter(other)

fun f_2.Y(other: f_2): Boolean = isBefore(other)
