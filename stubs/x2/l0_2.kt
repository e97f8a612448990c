package x2

import biweekly.property.Organizer

// Stands in for biweekly's Organizer under its shrunken name: d is its common name.
class l0_2(organizer: Organizer) : e0_2(organizer) {

    @JvmField
    val d: String? = organizer.commonName
}
