// Stand-in for the Firebase Realtime Database query: a path of the in-memory tree whose
// listeners hear its data now and each change after.
package com.google.firebase.database

open class Query(@JvmField internal val tree: MemoryTree, @JvmField internal val path: List<String>) {

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        tree.register(object : MemoryTree.Registration(path, listener) {
            override fun deliver(ref: DatabaseReference, old: Any?, new: Any?) =
                listener.onDataChange(DataSnapshot(ref, new))
        })
        return listener
    }

    /** The listener hears the data once, then is removed. */
    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        tree.register(object : MemoryTree.Registration(path, listener) {
            override fun deliver(ref: DatabaseReference, old: Any?, new: Any?) {
                tree.unregister(path, listener)
                listener.onDataChange(DataSnapshot(ref, new))
            }
        })
    }

    /** Each child present now is reported as added, then each child added, changed or removed. */
    fun addChildEventListener(listener: ChildEventListener): ChildEventListener {
        tree.register(object : MemoryTree.Registration(path, listener) {
            override fun deliver(ref: DatabaseReference, old: Any?, new: Any?) {
                val before = old as? Map<*, *> ?: emptyMap<Any, Any>()
                val after = new as? Map<*, *> ?: emptyMap<Any, Any>()
                for ((key, value) in before) {
                    if (!after.containsKey(key)) listener.onChildRemoved(DataSnapshot(ref.child(key as String), value))
                }
                var previous: String? = null
                for ((key, value) in after) {
                    key as String
                    when {
                        !before.containsKey(key) -> listener.onChildAdded(DataSnapshot(ref.child(key), value), previous)
                        before[key] != value -> listener.onChildChanged(DataSnapshot(ref.child(key), value), previous)
                    }
                    previous = key
                }
            }
        })
        return listener
    }

    fun removeEventListener(listener: ValueEventListener) = tree.unregister(path, listener)

    fun removeEventListener(listener: ChildEventListener) = tree.unregister(path, listener)
}
