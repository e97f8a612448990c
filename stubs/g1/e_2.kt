// Shrunken name of paging's DataSource as the chat uses it: a marker that every paged source here
// carries, and the factory (a_2) whose shrunken create, a(), the paged list builder reaches.
package g1

import androidx.paging.DataSource

interface e_2<K : Any, V : Any> {

    abstract class a_2<K : Any, V : Any> : DataSource.Factory<K, V>() {
        abstract fun a(): e_2<K, V>

        @Suppress("UNCHECKED_CAST")
        override fun create(): DataSource<K, V> = a() as DataSource<K, V>
    }
}
