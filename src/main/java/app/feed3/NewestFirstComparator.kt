/*
 * Compares infants with the arguments swapped, which reverses the order CompareUtils gives.
 */
package app.feed3

import app.booking2.Booking
import ry.CompareUtils
import java.util.Comparator

class NewestFirstComparator : Comparator<Booking> {
    override fun compare(p0: Booking, p1: Booking) = CompareUtils.compare(p1.infants, p0.infants)
}
