// Stand-in for the Firebase Realtime Database snapshot: the value found at a reference.
// a() and a.i.value are the names the app also reads the key and the raw value by.
package com.google.firebase.database

import com.google.gson.Gson
import java.util.TreeMap

class DataSnapshot(private val ref: DatabaseReference, private val data: Any?) {

    @JvmField val a = Indexed(Node(plain(data)))

    class Indexed(@JvmField val i: Node)

    class Node(val value: Any?)

    val key: String? get() = ref.key

    fun a(): String? = key

    fun exists() = data != null

    /** The raw value: String, Boolean, Long, Double, a List for keys 0..n-1, or a Map. */
    fun getValue(): Any? = plain(data)

    /** The value mapped onto a model class (through its Gson names). */
    fun <T> getValue(valueType: Class<T>): T? = data?.let { gson.fromJson(gson.toJsonTree(plain(it)), valueType) }

    val children: Iterable<DataSnapshot>
        get() = (data as? Map<*, *>)?.map { (k, v) -> DataSnapshot(ref.child(k as String), v) } ?: emptyList()

    override fun toString() = "DataSnapshot { key = $key, value = ${plain(data)} }"

    companion object {
        private val gson = Gson()

        private fun plain(value: Any?): Any? {
            if (value !is Map<*, *>) return value
            val keys = value.keys.map { it as String }
            return if (keys.isNotEmpty() && keys.sortedBy { it.toIntOrNull() ?: -1 }.withIndex().all { (i, k) -> k == i.toString() })
                keys.sortedBy { it.toInt() }.map { plain(value[it]) }
            else value.entries.associateTo(TreeMap<String, Any?>()) { (k, v) -> k as String to plain(v) }
        }
    }
}
