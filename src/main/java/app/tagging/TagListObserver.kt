/*
 * Copies each emitted tag list into both adapter lists and redraws, resetting any filter left on
 * visibleItems.
 */
package app.tagging

import androidx.lifecycle.Observer

class TagListObserver(private val fragment: TaggingFragment): Observer<List<String>> {
    override fun onChanged(it: List<String>?) {
        fragment.adapter.visibleItems.clear()
        fragment.adapter.visibleItems.addAll(it!!)
        fragment.adapter.allItems.clear()
        fragment.adapter.allItems.addAll(it)
        fragment.adapter.notifyDataSetChanged()
    }
}
