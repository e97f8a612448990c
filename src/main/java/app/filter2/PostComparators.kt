package app.filter2

import app.booking2.Booking
import java.util.Comparator

/*
 * The orders the filtered post list sorts a filter's posts by (FilteredPostListViewModel.filterPosts):
 * T is when a post was posted (checkIn), U when it takes effect in the feed (checkOut), I when it
 * was last changed (infants); a descending order puts the latest first and a missing date last.
 * One class per sort site, as the view model names them.
 */

class DescendingTComparator02 : Comparator<Booking> {
    override fun compare(o1: Booking, o2: Booking): Int = compareValues(o2.checkIn, o1.checkIn)
}

class DescendingTComparator03 : Comparator<Booking> {
    override fun compare(o1: Booking, o2: Booking): Int = compareValues(o2.checkIn, o1.checkIn)
}

class DescendingTComparator04 : Comparator<Booking> {
    override fun compare(o1: Booking, o2: Booking): Int = compareValues(o2.checkIn, o1.checkIn)
}

class DescendingTComparator05 : Comparator<Booking> {
    override fun compare(o1: Booking, o2: Booking): Int = compareValues(o2.checkIn, o1.checkIn)
}

class DescendingTComparator06 : Comparator<Booking> {
    override fun compare(o1: Booking, o2: Booking): Int = compareValues(o2.checkIn, o1.checkIn)
}

class DescendingTComparator07 : Comparator<Booking> {
    override fun compare(o1: Booking, o2: Booking): Int = compareValues(o2.checkIn, o1.checkIn)
}

class DescendingTComparator08 : Comparator<Booking> {
    override fun compare(o1: Booking, o2: Booking): Int = compareValues(o2.checkIn, o1.checkIn)
}

class DescendingTComparator09 : Comparator<Booking> {
    override fun compare(o1: Booking, o2: Booking): Int = compareValues(o2.checkIn, o1.checkIn)
}

class DescendingTComparator10 : Comparator<Booking> {
    override fun compare(o1: Booking, o2: Booking): Int = compareValues(o2.checkIn, o1.checkIn)
}

class DescendingTComparator11 : Comparator<Booking> {
    override fun compare(o1: Booking, o2: Booking): Int = compareValues(o2.checkIn, o1.checkIn)
}

class AscendingTComparator01 : Comparator<Booking> {
    override fun compare(o1: Booking, o2: Booking): Int = compareValues(o1.checkIn, o2.checkIn)
}

class DescendingUComparator : Comparator<Booking> {
    override fun compare(o1: Booking, o2: Booking): Int = compareValues(o2.checkOut, o1.checkOut)
}

class DescendingIComparator : Comparator<Booking> {
    override fun compare(o1: Booking, o2: Booking): Int = compareValues(o2.infants, o1.infants)
}

/** The given order, and the latest posted first where it ties. */
class FallbackTComparator(private val first: Comparator<Booking>) : Comparator<Booking> {
    override fun compare(o1: Booking, o2: Booking): Int =
        first.compare(o1, o2).takeIf { it != 0 } ?: compareValues(o2.checkIn, o1.checkIn)
}

/** The pinned posts' order: the latest posted first. */
class FilterPostsMapper : Comparator<Booking> {
    override fun compare(o1: Booking, o2: Booking): Int = compareValues(o2.checkIn, o1.checkIn)
}
