// The shrunken members that callers of threetenbp's LocalTime use (datetime.ClockTime is the same
// class), as extensions: i is its hour, g0() withSecond() and S() plusMinutes().
package m00

import org.threeten.bp.LocalTime

val LocalTime.i: Byte get() = hour.toByte()

fun LocalTime.g0(second: Int): LocalTime = withSecond(second)

fun LocalTime.S(minutes: Long): LocalTime = plusMinutes(minutes)
