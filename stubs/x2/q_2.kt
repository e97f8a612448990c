package x2

import biweekly.property.DateOrDateTimeProperty

// Stands in for biweekly's DateOrDateTimeProperty under its shrunken name: b is its ICalDate value.
class q_2(property: DateOrDateTimeProperty) : e0_2(property) {

    @JvmField
    val b: y2.g_2? = property.value?.let { y2.g_2(it) }
}
