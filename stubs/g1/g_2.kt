// Shrunken name of paging's PageKeyedDataSource: the real data source, with its load callbacks
// under the shrunken names (c_2 for the initial page, a_2 for an adjacent page) and call a().
package g1

import androidx.paging.PageKeyedDataSource

abstract class g_2<K : Any, V : Any> : PageKeyedDataSource<K, V>(), e_2<K, V> {

    class c_2<K : Any, V : Any>(private val callback: LoadInitialCallback<K, V>) {
        fun a(data: List<V>, previousPageKey: K?, nextPageKey: K?) =
                callback.onResult(data, previousPageKey, nextPageKey)

        fun onResult(data: List<V>, previousPageKey: K?, nextPageKey: K?) = a(data, previousPageKey, nextPageKey)
    }

    class a_2<K : Any, V : Any>(private val callback: LoadCallback<K, V>) {
        fun a(data: List<V>, adjacentPageKey: K?) = callback.onResult(data, adjacentPageKey)

        fun onResult(data: List<V>, adjacentPageKey: K?) = a(data, adjacentPageKey)
    }
}
