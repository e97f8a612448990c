/*
 * Sorts bookings by checkOut, latest first, and null checkOut values sort last.
 */
package nonmember.feed.ui

import app.booking2.Booking
import java.util.Comparator

class PostsComparator<T> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        return compareValues((rhs as Booking).checkOut, (lhs as Booking).checkOut)
    }
}
