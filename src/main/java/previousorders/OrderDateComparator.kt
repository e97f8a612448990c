package previousorders

import java.util.Comparator

// Orders the newest date first
class OrderDateComparator<T> : Comparator<PreviousOrder> {
    /**
     * Arguments are swapped so later dates sort before earlier ones.
     */
    override fun compare(a: PreviousOrder, b: PreviousOrder): Int =
        compareValues(b.date, a.date)
}
