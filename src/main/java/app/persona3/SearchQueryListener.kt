/*
 * Feeds each change of the search box text into the adapter's filter, which PersonasFragment sets
 * to PersonaFilter.
 */
package app.persona3

import androidx.appcompat.widget.SearchView

class SearchQueryListener(val fragment: PersonasFragment) : SearchView.OnQueryTextListener {
  override fun onQueryTextSubmit(query: String?): Boolean {
    // Returning false leaves submit to SearchView's default handling, since filtering already runs
    // on each change.
    return false
  }

  override fun onQueryTextChange(newText: String?): Boolean {
    fragment.fastAdapter.n.filter(newText)
    // Returning true marks the text change as handled.
    return true
  }
}
