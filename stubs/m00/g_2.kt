// threetenbp's LocalTime under its shrunken name (datetime.ClockTime is the same
// class). The shrunken members its callers use stand beside it as extensions: i is its hour, g0()
// withSecond() and S() plusMinutes().
package m00

typealias g_2 = org.threeten.bp.LocalTime

val g_2.i: Byte get() = hour.toByte()

fun g_2.g0(second: Int): g_2 = withSecond(second)

fun g_2.S(minutes: Long): g_2 = plusMinutes(minutes)
