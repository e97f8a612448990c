package calendar

import m00.p_2
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Date conversions the post request mappers call: an all-day event's date as an ISO date
// (yyyy-MM-dd, the form GlideHolder.parseDate reads back), a timed one as a zoned date-time.

fun Date?.formatDateIso(): String? = this?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) }

fun Date?.toZonedDateTime(): p_2? =
    this?.let { p_2(ZonedDateTime.ofInstant(DateTimeUtils.toInstant(it), ZoneId.systemDefault())) }
