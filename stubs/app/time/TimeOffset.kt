// threetenbp's ZoneOffset under a readable name; DEFAULT is the fixed offset dates are read at (UTC),
// whatever the device zone.
package app.time

import org.threeten.bp.ZoneOffset

object TimeOffset {
    @JvmField
    val DEFAULT: ZoneOffset = ZoneOffset.UTC
}
