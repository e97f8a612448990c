/*
 * Declares a closeable store of Item subtypes with a current selection, listing, lookup by id or
 * query, bulk and single add and remove, and change listeners.
 */
package app.data.store

import app.downloads.files.StoreDataSource
import queries.ItemQuery
import java.io.Closeable

interface ItemStore<T : Item> : Closeable {
    fun getCurrent(): T
    fun selectItem(item: T)
    fun get(): List<T>
    fun getItemsAt(index: Int): List<T>
    fun getDataSource(): StoreDataSource
    fun getChangeListener(): ChangeListener<T>
    fun getSizeBytes(flushLog: Boolean): Long
    fun findById(itemId: String): T?
    fun predicateFor(type: T): Pair<T, Boolean>
    fun queryItems(query: ItemQuery): List<T>

    fun clearAll()

    fun addAll(items: List<T>)
    fun addItem(item: T)
    fun addListener(listener: ChangeListener<T>)
    fun removeItem(item: T)
    /**
     * A fun interface, so addListener can take a lambda.
     */
    fun interface ChangeListener<T : Item> {
        fun onChanged(item: T)
    }
}
