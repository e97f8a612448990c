package dates

import m00.f_2
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.ZoneId
import java.util.Date

/** The local date-time this Date shows in the device's zone. */
fun Date.toOffsetDateTime(): f_2 =
    DateTimeUtils.toInstant(this).atZone(ZoneId.systemDefault()).toLocalDateTime()
