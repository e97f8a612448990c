/*
 * Moves focus into the search view whenever its search button is clicked.
 */
package app.chat.list

import android.view.View
import android.widget.SearchView

class SearchViewClickListener(private val searchView: SearchView)  : View.OnClickListener {
    override fun onClick(p0: View?) {
        searchView.requestFocus()
    }
}
