package x2

import biweekly.property.ICalProperty

// Stands in for biweekly's ICalProperty under its shrunken name: wraps the biweekly property and
// compares as it does.
open class e0_2(val property: ICalProperty) {

    override fun equals(other: Any?): Boolean = other is e0_2 && property == other.property

    override fun hashCode(): Int = property.hashCode()

    override fun toString(): String = property.toString()

    /** A valued property (biweekly's ValuedProperty): b is its value. */
    open class Valued(property: ICalProperty, @JvmField val b: Any?) : e0_2(property)
}
