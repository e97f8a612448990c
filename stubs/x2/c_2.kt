package x2

import biweekly.property.Attendee

// Stands in for biweekly's Attendee under its shrunken name: b is its common name.
class c_2(attendee: Attendee) : e0_2(attendee) {

    @JvmField
    val b: String? = attendee.commonName
}
