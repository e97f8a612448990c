/*
 * Uses the delegate's result unless it is zero. On a tie, checkOut is compared with the arguments
 * swapped, reversing the order CompareUtils gives.
 */
package app.feed3

import app.booking2.Booking
import ry.CompareUtils
import java.util.Comparator

class TieBreakComparator(private val delegate: Comparator<Booking>) : Comparator<Booking> {
    override fun compare(p0: Booking, p1: Booking): Int {
        val result = delegate.compare(p0, p1)
        return if (result != 0) result else CompareUtils.compare(p1.checkOut, p0.checkOut)
    }
}
