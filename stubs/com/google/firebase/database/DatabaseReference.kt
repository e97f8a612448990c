// Stand-in for the Firebase Realtime Database reference: reads and writes one path of the
// in-memory tree (MemoryTree). The one-letter members are the shrunken names the app calls them by.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DatabaseReference(tree: MemoryTree?, path: List<String>) :
    Query(tree ?: throw DatabaseException("The database has no store yet"), path) {

    val key: String? get() = path.lastOrNull()

    fun child(pathString: String) = DatabaseReference(tree, path + split(pathString))

    /** A new child whose key sorts after every key pushed before it. */
    fun push() = child(PushIds.next())

    fun setValue(value: Any?): Task<Void> {
        tree.write(mapOf(path to value))
        return Tasks.forResult(null)
    }

    /** Writes every value at its path relative to this one; a null value deletes. */
    fun updateChildren(update: Map<String, Any?>): Task<Void> {
        tree.write(update.entries.associate { (key, value) -> (path + split(key)) to value })
        return Tasks.forResult(null)
    }

    fun removeValue(): Task<Void> = setValue(null)

    /** The tree is in memory, so it is always in sync. */
    fun keepSynced(keep: Boolean) {}

    fun h(pathString: String) = child(pathString)
    fun j() = push()
    fun i(): String = key ?: ""
    fun l(value: Any?) = setValue(value)
    fun m(update: Map<String, Any?>) = updateChildren(update)
    fun k() = removeValue()
    fun c(keep: Boolean) = keepSynced(keep)

    override fun equals(other: Any?) = other is DatabaseReference && other.tree === tree && other.path == path
    override fun hashCode() = path.hashCode()
    override fun toString() = tree.url + "/" + path.joinToString("/")

    private object PushIds {
        private var lastTime = 0L
        private var counter = 0

        @Synchronized
        fun next(): String {
            val now = System.currentTimeMillis()
            counter = if (now == lastTime) counter + 1 else 0
            lastTime = now
            return "-" + java.lang.Long.toString(now, 36).padStart(9, '0') +
                Integer.toString(counter, 36).padStart(4, '0') +
                Integer.toString((Math.random() * 36 * 36 * 36).toInt(), 36).padStart(3, '0')
        }
    }

    companion object {
        private fun split(pathString: String) = pathString.split('/').filter { it.isNotEmpty() }
    }
}
