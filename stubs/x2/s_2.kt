package x2

import biweekly.property.DateTimeProperty
import java.util.Date

// Stands in for biweekly's DateTimeProperty under its shrunken name: b is its Date value.
class s_2(property: DateTimeProperty) : e0_2(property) {

    @JvmField
    val b: Date? = property.value
}
