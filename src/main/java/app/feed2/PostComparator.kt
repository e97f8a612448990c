/*
 * Orders bookings with the latest checkOut first by swapping the arguments of the natural
 * comparison.
 */
package app.feed2

import app.booking2.Booking

class PostComparator : Comparator<Booking>
{
	override fun compare(booking1: Booking, booking2: Booking): Int
	{
		return compareValues(booking2.checkOut, booking1.checkOut)
	}
}
