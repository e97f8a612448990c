/*
 * Declares a KeyedTimestamp list read by optional tag, and an update.
 */
package api

import cachekey.KeyedTimestamp

interface InventoryApi {
    fun getInventory(itemTag: Int?): cx.g_2<List<KeyedTimestamp>>
    fun updateInventory(itemTag: String?, quantity: Int, delta: Int?): cx.a_2
}
