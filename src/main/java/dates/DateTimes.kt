package dates

import org.threeten.bp.LocalDateTime
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.ZoneId
import java.util.Date

/** The local date-time this Date shows in the device's zone. */
fun Date.toOffsetDateTime(): LocalDateTime =
    DateTimeUtils.toInstant(this).atZone(ZoneId.systemDefault()).toLocalDateTime()
