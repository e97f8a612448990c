// biweekly's TimezoneInfo under a readable name: resolve gives the timezone that a property's date
// was read in, or the default zone when the calendar assigned it none.
package timezone

import biweekly.io.TimezoneInfo
import calendar.BookingDetails
import java.util.TimeZone

class ZoneResolver(private val info: TimezoneInfo) {
    class Zone(val name: String)

    fun resolve(property: BookingDetails.Property<*>): Zone =
        Zone((property.property?.let { info.getTimezone(it)?.timeZone } ?: TimeZone.getDefault()).id)
}
