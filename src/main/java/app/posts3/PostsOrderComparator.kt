/*
 * Sorts bookings in descending order, by checkIn when the feed options contain OrderFeedByPosted
 * and by checkOut otherwise. Putting o2's value first reverses the order: with checkOut 5 for o1
 * and 3 for o2, the result is negative, so 5 comes first.
 */
package app.posts3

import app.booking2.Booking
import app.query.Result
import forms.GroupOption
import forms.Record

internal class PostsOrderComparator(
    private val source: Pair<Record, Result>
) : Comparator<Booking> {
    override fun compare(
        o1: app.booking2.Booking,
        o2: app.booking2.Booking
    ): Int = compareValues(
        when {
            source.first.refs.orEmpty().contains(
                GroupOption.OrderFeedByPosted
            ) -> o2.checkIn
            else -> o2.checkOut
        }, when {
            source.first.refs.orEmpty().contains(
                GroupOption.OrderFeedByPosted
            ) -> o1.checkIn
            else -> o1.checkOut
        }
    )

}
