package booking

import m00.p_2
import java.util.Date

/** The instant of a zoned timestamp as a Date; null stays null. */
fun p_2?.toDate(): Date? = this?.let { Date(it.value.toInstant().toEpochMilli()) }
