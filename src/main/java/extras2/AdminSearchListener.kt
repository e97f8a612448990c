/*
 * Applies search text to the admin list's filter while it is typed; submitting is only reported as
 * handled.
 */
package extras2

import androidx.appcompat.widget.SearchView

class AdminSearchListener(private val fragment: AdminSelectionFragment) :
    SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean = true

    override fun onQueryTextChange(newText: String?): Boolean {
        // One-character queries are skipped and leave the previous filter in place; the length
        // check runs before trimming, so "  " passes and filters with an empty string, which
        // AdminFilterPredicate matches against every item.
        if (newText != null && (newText.length >= 2 || newText.isEmpty()))
            fragment.adapter.z.n.filter(newText.trim())

        return true
    }
}
