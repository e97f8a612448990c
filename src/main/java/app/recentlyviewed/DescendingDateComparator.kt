/*
 * Orders timestamped entries newest first.
 */
package app.recentlyviewed

import cachekey.KeyedTimestamp

class DescendingDateComparator : Comparator<KeyedTimestamp> {

    override fun compare(left: KeyedTimestamp, right: KeyedTimestamp): Int {
        // Arguments are swapped, so timestamps 5 and 9 put 9 first.
        return compareValues(right.timestamp, left.timestamp)
    }
}
