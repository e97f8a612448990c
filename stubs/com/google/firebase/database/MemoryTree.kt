// Stand-in for the Firebase Realtime Database server: one tree per database URL kept in memory,
// which calls the listeners registered on its paths, on the main thread, as the data under them changes.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonElement
import java.util.TreeMap

class MemoryTree private constructor(val url: String) {
    private var root: Any? = null
    private val registrations = mutableListOf<Registration>()

    abstract class Registration(val path: List<String>, val listener: Any) {
        @Volatile var active = true
        abstract fun deliver(ref: DatabaseReference, old: Any?, new: Any?)
    }

    /** Value now at path: null, String, Boolean, Long, Double or a sorted map of such. */
    @Synchronized
    fun read(path: List<String>): Any? = at(root, path)

    /** Applies every (path, value) change at once, a null value deleting, then tells the listeners. */
    fun write(changes: Map<List<String>, Any?>) {
        val pending = mutableListOf<Runnable>()
        synchronized(this) {
            val before = registrations.map { it to at(root, it.path) }
            for ((path, value) in changes) root = put(root, path, normalize(value))
            for ((registration, old) in before) {
                val new = at(root, registration.path)
                if (old != new) pending += Runnable { deliverIfActive(registration, old, new) }
            }
        }
        post(pending)
    }

    fun register(registration: Registration) {
        val current: Any?
        synchronized(this) {
            registrations += registration
            current = at(root, registration.path)
        }
        // A new listener first hears the data already there, as if it had just been written.
        post(listOf(Runnable { deliverIfActive(registration, null, current) }))
    }

    @Synchronized
    fun unregister(path: List<String>, listener: Any) {
        registrations.filter { it.path == path && it.listener === listener }.forEach {
            it.active = false
            registrations.remove(it)
        }
    }

    /** Drops every listener: the tree outlives a test's app, whose listeners must not hear the next test's writes. */
    @Synchronized
    fun forgetListeners() {
        registrations.forEach { it.active = false }
        registrations.clear()
    }

    private fun deliverIfActive(registration: Registration, old: Any?, new: Any?) {
        if (registration.active) registration.deliver(DatabaseReference(this, registration.path), old, new)
    }

    private fun post(runnables: List<Runnable>) {
        if (runnables.isEmpty()) return
        val looper = Looper.getMainLooper()
        if (looper == null) {
            runnables.forEach { it.run() }
        } else {
            Handler(looper).post { runnables.forEach { it.run() } }
        }
    }

    companion object {
        private val trees = mutableMapOf<String, MemoryTree>()
        private val gson = Gson()

        /** The one tree of a database URL, made on first use. */
        @JvmStatic
        @Synchronized
        fun forUrl(url: String): MemoryTree = trees.getOrPut(url) { MemoryTree(url) }

        fun at(node: Any?, path: List<String>): Any? {
            var current = node
            for (key in path) current = (current as? Map<*, *>)?.get(key) ?: return null
            return current
        }

        /** Copy-on-write, so that a value read before a write stays as it was. */
        private fun put(node: Any?, path: List<String>, value: Any?): Any? {
            if (path.isEmpty()) return value
            val map = TreeMap<String, Any?>()
            (node as? Map<*, *>)?.forEach { (k, v) -> map[k as String] = v }
            val child = put(map[path[0]], path.subList(1, path.size), value)
            if (child == null) map.remove(path[0]) else map[path[0]] = child
            return if (map.isEmpty()) null else map
        }

        /** Turns what the app writes (maps, lists, numbers, model objects) into the tree's plain values. */
        fun normalize(value: Any?): Any? = when (value) {
            null -> null
            is String, is Boolean -> value
            is Double -> number(value)
            is Float -> number(value.toDouble())
            is Number -> value.toLong()
            is Map<*, *> ->
                if (value.size == 1 && value[".sv"] == "timestamp") System.currentTimeMillis()
                else value.entries.mapNotNull { (k, v) -> normalize(v)?.let { k.toString() to it } }
                    .takeIf { it.isNotEmpty() }?.toMap(TreeMap())
            is Collection<*> -> normalize(value.withIndex().associate { (i, v) -> i.toString() to v })
            is Array<*> -> normalize(value.toList())
            else -> fromJson(gson.toJsonTree(value))
        }

        private fun number(d: Double): Any = if (d == Math.floor(d) && Math.abs(d) < 9.0E15) d.toLong() else d

        private fun fromJson(element: JsonElement): Any? = when {
            element.isJsonNull -> null
            element.isJsonObject -> normalize(element.asJsonObject.entrySet().associate { it.key to fromJson(it.value) })
            element.isJsonArray -> normalize(element.asJsonArray.map { fromJson(it) })
            element.asJsonPrimitive.isBoolean -> element.asBoolean
            element.asJsonPrimitive.isNumber -> number(element.asDouble)
            else -> element.asString
        }
    }
}
