/*
 * Returns true only when isItems is set and Mappers.hasSameContents accepts itemIds against the
 * names of the cached entries, with nulls kept as they are.
 */
package app.recentlyviewed

import app.mapper.Mappers

class SameItemsCheck(
    private val isItems: Boolean,
    private val itemIds: List<String?>,
    private val cachedItems: List<RecentlyViewedHandler.RecentItem>
) : () -> Boolean {

    override fun invoke(): Boolean {
        return hasSameItems()
    }

    private fun hasSameItems(): Boolean {
        return isItems && Mappers.hasSameContents(
            itemIds,
            cachedItems.map { item -> item.entry.name })
    }
}
