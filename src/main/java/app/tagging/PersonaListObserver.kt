/*
 * Replaces both adapter lists with each emitted persona list and redraws, so a new emission drops
 * any filter the autocomplete watcher left on visibleItems.
 */
package app.tagging

import androidx.lifecycle.Observer
import app.model7.Conversation
import timber.log.Timber

class PersonaListObserver(private val fragment: TaggingFragment): Observer<List<Conversation>> {
    override fun onChanged(it: List<Conversation>?) {
        if(it != null) {
            Timber.d("Should show personas")
        }
        fragment.adapter.visibleItems.clear()
        fragment.adapter.visibleItems.addAll(it!!)
        fragment.adapter.allItems.clear()
        fragment.adapter.allItems.addAll(it)
        fragment.adapter.notifyDataSetChanged()
    }
}
