package app.lanrara.selection

import android.view.View
import androidx.lifecycle.Observer
import logging.Logger

/**
 * Hands the grouped notes received by [SelectionFragment] to its adapter.
 * @param K the type of the keys about which the fragment is concerned.
 */
class NotesObserver<K/*ey*/>(private val fragment: SelectionFragment<K>)
    : Observer<List<SelectionItem>?> {
    override fun onChanged(items: List<SelectionItem>?) {
        Logger.log("Notes received in frag: $items")
        // Loading ends once any emission arrives.
        fragment.binding!!.progressBar.visibility = View.GONE
        // The adapter gets its own copy of the list. A null emission throws here.
        fragment.adapter.items = ArrayList(items!!)
        val filtered = ArrayList(items.filter { it.community != null })
        if (filtered.size > 1) {
            filtered.sortWith(fragment.adapter.let { SelectionComparator<K>(it) })
        }
        // Items without a community keep their place in the header totals, after the sorted rows.
        fragment.adapter.items = filtered + items.filter { it.community == null }
        fragment.adapter.notifyDataSetChanged()
    }
}
