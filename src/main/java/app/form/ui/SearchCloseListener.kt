/*
 * On close, shows all personas again; returning true suppresses SearchView's own clear-and-dismiss
 * behaviour.
 */
package app.form.ui

import androidx.appcompat.widget.SearchView

class SearchCloseListener(
    private val holder: PersonaSelectionAdapter.SearchViewHolder,
) : SearchView.OnCloseListener {

    override fun onClose(): Boolean {
        val adapter = holder.adapter
        adapter.filter(null)
        return true
    }
}
