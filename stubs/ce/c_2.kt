// FastAdapter's FastAdapterDiffUtil under its shrunken name: diffs new items against a
// ModelAdapter's (b), then tells its FastAdapter of the changes (c). Hands on to DiffUtil.
package ce

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import zd.k_2

object c_2 {
    /** calculateDiff(adapter, items, callback, detectMoves): the adapter then holds the new items */
    @JvmStatic
    fun <Item : k_2<out RecyclerView.ViewHolder>> b(
        adapter: ae.e_2<*, Item>, items: List<Item>, callback: a_2, detectMoves: Boolean
    ): DiffUtil.DiffResult {
        if (adapter.m) adapter.l.b(items)
        val old = adapter.n().toList()
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = items.size
            override fun areItemsTheSame(o: Int, n: Int) = callback.a(old[o], items[n])
            override fun areContentsTheSame(o: Int, n: Int) = callback.b(old[o], items[n])
            override fun getChangePayload(o: Int, n: Int) = callback.c(old[o], o, items[n], n)
        }, detectMoves)
        val list = adapter.n()
        if (list !== items) {
            list.clear()
            list.addAll(items)
        }
        return result
    }

    /** set(adapter, result): dispatches the changes to the adapter's FastAdapter */
    @JvmStatic
    fun <A : ae.e_2<*, *>> c(adapter: A, result: DiffUtil.DiffResult): A {
        result.dispatchUpdatesTo(object : ListUpdateCallback {
            private fun offset() = adapter.i?.v(adapter.j) ?: 0
            override fun onInserted(position: Int, count: Int) { adapter.i?.A(position + offset(), count) }
            override fun onRemoved(position: Int, count: Int) { adapter.i?.B(position + offset(), count) }
            override fun onMoved(from: Int, to: Int) {
                adapter.i?.let { fastAdapter ->
                    fastAdapter.n.values.forEach { it.l(from + offset(), to + offset()) }
                    fastAdapter.notifyItemMoved(from + offset(), to + offset())
                }
            }
            override fun onChanged(position: Int, count: Int, payload: Any?) { adapter.i?.z(position + offset(), count, payload) }
        })
        return adapter
    }

    /** calculateDiff for the served FastAdapter's items (its own item callback compares them) */
    fun <Model, Item : com.mikepenz.fastadapter.GenericItem> b(
        adapter: com.mikepenz.fastadapter.adapters.ModelAdapter<Model, Item>,
        items: List<Item>,
        @Suppress("UNUSED_PARAMETER") callback: b_2,
        detectMoves: Boolean
    ): DiffUtil.DiffResult = com.mikepenz.fastadapter.diff.FastAdapterDiffUtil.calculateDiff(adapter, items, detectMoves)

    /** set(adapter, result) for the served FastAdapter */
    fun <Model, Item : com.mikepenz.fastadapter.GenericItem, A : com.mikepenz.fastadapter.adapters.ModelAdapter<Model, Item>> c(
        adapter: A, result: DiffUtil.DiffResult
    ): A = com.mikepenz.fastadapter.diff.FastAdapterDiffUtil.set(adapter, result)
}
