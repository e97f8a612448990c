/*
 * Drops every entry whose name equals productId, then sorts the remaining entries newest first.
 */
package app.recentlyviewed

import cachekey.KeyedTimestamp

class ExcludeProductFilter(private val productId: String) :
    ix.h_2<List<KeyedTimestamp>, List<KeyedTimestamp>> {

    override fun apply(t: List<KeyedTimestamp>): List<KeyedTimestamp> {
        return t
            .filter { it.name != productId }
            .sortedWith(DescendingDateComparator())
    }
}
