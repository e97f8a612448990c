/*
 * Filters the persona list on every text change. A submit is consumed without doing anything, and
 * both methods return true to mark the event handled.
 */
package app.form.ui

import androidx.appcompat.widget.SearchView

class SearchQueryListener(
    private val holder: PersonaSelectionAdapter.SearchViewHolder,
) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean {
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        val adapter = holder.adapter
        adapter.filter(newText)
        return true
    }
}
