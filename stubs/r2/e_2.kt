package r2

import biweekly.io.TimezoneInfo

// Stands in for biweekly's TimezoneInfo under its shrunken name: b(property) is isFloating(), the
// field b the timezone assigned to each property.
class e_2(private val info: TimezoneInfo) {

    @JvmField
    val b = Assignments(info)

    fun b(property: x2.e0_2): Boolean = info.isFloating(property.property)

    /** The property timezones; get() is getTimezone(property). */
    class Assignments(private val info: TimezoneInfo) {
        fun get(property: x2.e0_2): d_2? = info.getTimezone(property.property)?.let { d_2(it) }
    }
}
