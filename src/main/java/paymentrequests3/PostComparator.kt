/*
 * Orders bookings by checkOut with the latest first, because the two arguments are passed to
 * compareValues in swapped order.
 */
package paymentrequests3

import app.booking2.Booking

internal class PostComparator : Comparator<Booking> {
    // Descending order
    override fun compare(first: Booking, second: Booking): Int {
        return compareValues(second.checkOut, first.checkOut)
    }
}
