package icaldates

import biweekly.io.TimezoneInfo
import biweekly.property.DateOrDateTimeProperty
import biweekly.property.DateTimeProperty
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Instant

// Readers of biweekly's date properties as threetenbp instants. biweekly has already read each
// date in the timezone assigned to it in the calendar's timezone info (a floating one in the
// default zone), so the instant is the date's own.

fun resolveDate(timezoneInfo: TimezoneInfo, property: DateOrDateTimeProperty): Instant =
    DateTimeUtils.toInstant(property.value)

fun resolveDateTime(timezoneInfo: TimezoneInfo, property: DateTimeProperty): Instant =
    DateTimeUtils.toInstant(property.value)
