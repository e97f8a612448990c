/*
 * Wraps another ItemStore and forwards every call to it while holding one shared monitor, so
 * threads that go through this wrapper reach the delegate one at a time. Reads such as queryItems
 * and get return the delegate's result from inside the lock. Writes such as addItem and clearAll
 * wait until any other wrapped call has finished. Only getDataSource skips the lock, because it
 * returns a value cached at construction.
 */
package app.data.store

import app.downloads.files.Scheduler
import query.Booking
import java.io.IOException

class SynchronizedStore(
    val delegate: ItemStore<Item>
) : ItemStore<Item> {

    /**
     * Read once when the wrapper is built, so if the delegate later switches to another data
     * source, this value does not change.
     */
    val scheduler = delegate.getDataSource()
    /**
     * The lock only covers calls made through this wrapper; code that calls the delegate directly
     * is not serialized by it.
     */
    val lock = Any()

    override fun clearAll() {
        synchronized(lock) {
            delegate.clearAll()
        }
    }

    @Throws(IOException::class)
    override fun close() {
        synchronized(lock) {
            delegate.close()
        }
    }

    override fun selectItem(item: Item) {
        synchronized(lock) {
            delegate.selectItem(item)
        }
    }

    override fun getSizeBytes(includeDeleted: Boolean): Long {
        return synchronized(lock) {
            delegate.getSizeBytes(includeDeleted)
        }
    }

    override fun getChangeListener(): ItemStore.ChangeListener<Item> {
        return synchronized(lock) {
            delegate.getChangeListener()
        }
    }

    override fun queryItems(booking: Booking): List<Item> {
        return synchronized(lock) {
            delegate.queryItems(booking)
        }
    }

    /**
     * Returning from inside the synchronized block still releases the monitor, just as the
     * expression form does in the other methods.
     */
    override fun predicateFor(value: Item): Pair<Item, Boolean> {
        synchronized(lock) {
            return delegate.predicateFor(value)
        }
    }

    override fun get(): List<Item> {
        return synchronized(lock) {
            delegate.get()
        }
    }

    override fun addItem(item: Item) {
        synchronized(lock) {
            delegate.addItem(item)
        }
    }

    override fun removeItem(item: Item) {
        synchronized(lock) {
            delegate.removeItem(item)
        }
    }

    override fun getItemsAt(period: Int): List<Item> {
        return synchronized(lock) {
            delegate.getItemsAt(period)
        }
    }

    override fun addAll(items: List<Item>) {
        synchronized(lock) {
            delegate.addAll(items)
        }
    }

    override fun addListener(changeListener: ItemStore.ChangeListener<Item>) {
        synchronized(lock) {
            delegate.addListener(changeListener)
        }
    }

    override fun getDataSource(): Scheduler {
        return scheduler
    }

    override fun getCurrent(): Item {
        return synchronized(lock) {
            delegate.getCurrent()
        }
    }

    override fun findById(s: String): Item? {
        return synchronized(lock) {
            delegate.findById(s)
        }
    }
}
