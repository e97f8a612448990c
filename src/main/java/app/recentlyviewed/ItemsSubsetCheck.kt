/*
 * Returns true only when isItems is set and Mappers.hasDifferentContents reports a difference
 * between itemIds and cachedItems.
 */
package app.recentlyviewed

import app.mapper.Mappers

class ItemsSubsetCheck(
    private val isItems: Boolean,
    private val itemIds: List<String?>,
    private val cachedItems: List<RecentlyViewedHandler.RecentItem>
) : () -> Boolean {

    override fun invoke(): Boolean {
        return hasItemSubset()
    }

    private fun hasItemSubset(): Boolean {
        return isItems && Mappers.hasDifferentContents(itemIds, cachedItems)
    }
}
