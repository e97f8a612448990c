/*
 * Diffs a new item list against an adapter's current items with DiffUtil, writes the new items
 * into the adapter's list, and returns the result for dispatchUpdates to replay as notifications.
 * Call calculateDiff or calculateAndApplyDiff first, then dispatchUpdates with that result on the
 * same adapter. ListDiffCallback adapts a DiffCallback to DiffUtil positions, and
 * ListUpdateDispatcher shifts local positions by the adapter offset before notifying.
 */
package ui.diff

import ae.e_2
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import java.util.Collections
import zd.k_2

object FastDiffUtil {
    fun <A : e_2<Model, Item>, Model, Item : k_2<*>> calculateDiff(
            adapter: A,
            list: List<Item>,
            callback: DiffCallback<Item>
    ): DiffUtil.DiffResult {
        // Same as calculateAndApplyDiff with move detection on.
        return calculateAndApplyDiff(adapter, list, callback, true)
    }

    fun <A : e_2<Model, Item>, Model, Item : k_2<*>> calculateAndApplyDiff(
            adapter: A,
            list: List<Item>,
            callback: DiffCallback<Item>,
            detectMoves: Boolean
    ): DiffUtil.DiffResult {
        if (adapter.m) {
            adapter.l.b(list)
        }

        val fastAdapter = adapter.i
        fastAdapter?.let {
            // Reflectively calls a no-argument collapse on the extension registered under de.a_2,
            // if there is one; any exception, such as a missing method, is swallowed and the diff
            // goes on.
            try {
                val expandableExtension = it.n[de.a_2::class.java]
                expandableExtension?.javaClass?.getMethod("collapse")?.invoke(expandableExtension)
            } catch (e: Exception) {
                // if for any reason this fails, just do nothing
            }
        }
        // Sort only if the item list is a sortable one
        if (adapter.o is je.b_2<*>) {
            // Sorts the caller's list in place by the list's comparator (none: natural order, so
            // items must then be mutually comparable).
            Collections.sort(list, (adapter.o as je.b_2<Item>).comparator)
        }
        // The list from n is cleared and refilled below, so it has to be mutable.
        val adapterList = adapter.n()
        // toList() snapshots the old items, so the clear and addAll below cannot change what
        // DiffUtil compares; sorting runs first, so the new list is diffed in sorted order.
        val diffResult = DiffUtil.calculateDiff(ListDiffCallback(adapterList.toList(), list, callback), detectMoves)
        // If the caller passed the adapter's own list, clearing it would also empty list and leave
        // the adapter with nothing, so the copy is skipped.
        if (list !== adapterList) {
            if (adapterList.isNotEmpty()) {
                adapterList.clear()
            }
            adapterList.addAll(list)
        }
        // The adapter's list already holds the new items, but nothing is notified until
        // dispatchUpdates receives this result.
        return diffResult
    }

    fun <A : e_2<Model, Item>, Model, Item : k_2<*>> dispatchUpdates(
            adapter: A,
            result: DiffUtil.DiffResult
    ): A {
        result.dispatchUpdatesTo(ListUpdateDispatcher(adapter))
        return adapter
    }

    /**
     * Adds getAdapterOffset to DiffUtil's local positions before calling adapter.i: with offset 3,
     * onInserted(0, 2) becomes A(3, 2). When adapter.i is null, every callback does nothing.
     */
    class ListUpdateDispatcher<A : e_2<Model, Item>, Model, Item : k_2<*>>(
            val adapter: A
    ) : ListUpdateCallback {

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            adapter.i?.let { fastAdapter ->
                val globalFromPosition = fromPosition + getAdapterOffset()
                val globalToPosition = toPosition + getAdapterOffset()

                // Every entry in n gets l with both global positions before the move is notified.
                fastAdapter.n.values.forEach { extension ->
                    extension.l(globalFromPosition, globalToPosition)
                }
                fastAdapter.notifyItemMoved(globalFromPosition, globalToPosition)
            }
        }

        override fun onInserted(position: Int, count: Int) {
            adapter.i?.A(position + getAdapterOffset(), count)
        }

        override fun onRemoved(position: Int, count: Int) {
            adapter.i?.B(position + getAdapterOffset(), count)
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            adapter.i?.z(position + getAdapterOffset(), count, payload)
        }

        fun getAdapterOffset(): Int {
            // 0 when adapter.i is null.
            return adapter.i?.v(adapter.j) ?: 0
        }
    }

    /**
     * Looks up items at DiffUtil's positions in the two lists; getChangePayload also passes the
     * positions themselves.
     */
    class ListDiffCallback<Item : k_2<*>>(
            val oldItems: List<Item>,
            val newItems: List<Item>,
            val callback: DiffCallback<Item>
    ) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return callback.areItemsTheSame(
                    oldItems[oldItemPosition],
                    newItems[newItemPosition]
            )
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return callback.areContentsTheSame(
                    oldItems[oldItemPosition],
                    newItems[newItemPosition]
            )
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            return callback.getChangePayload(
                    oldItems[oldItemPosition],
                    oldItemPosition,
                    newItems[newItemPosition],
                    newItemPosition
            )
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }
    }
}
