/*
 * Sorts bookings by checkIn, latest first, because the arguments are swapped, which also puts null
 * check-ins last.
 */
package app.filter2

import app.booking2.Booking
import java.util.Comparator

class PostDateComparator : Comparator<Booking> {
    override fun compare(o1: Booking, o2: Booking): Int {
        return compareValues(o2.checkIn, o1.checkIn)
    }
}
