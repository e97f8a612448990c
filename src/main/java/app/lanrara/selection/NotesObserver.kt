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
        // A null emission throws here.
        val filtered = ArrayList(items!!.filter { it.community != null })
        if (filtered.size > 1) {
            filtered.sortWith(fragment.adapter.let { SelectionComparator<K>(it) })
        }
        // The adapter gets its own list: the sorted rows, then the items without a community, which
        // keep their place in the header totals.
        fragment.adapter.items = filtered + items.filter { it.community == null }
        fragment.adapter.notifyDataSetChanged()
    }
}
