/*
 * On click, empties the search field and then drops the widget's focus.
 */
package search

import android.view.View
import com.cydador.android.core.ui.views.searchwidget.SearchEditText
import com.cydador.android.core.ui.views.searchwidget.SearchWidget

class SearchClearHandler(private val widget: SearchWidget) : (View) -> Unit {
    override fun invoke(view: View) {
        (widget.binding.searchEditText as SearchEditText).setText("")
        widget.clearFocus()
    }
}
