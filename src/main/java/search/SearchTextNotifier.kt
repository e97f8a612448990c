/*
 * Runs a search from the current field: it sends the text when the text meets the minimum length,
 * else an empty string, with false as the second flag.
 */
package search

import com.cydador.android.core.ui.views.searchwidget.SearchEditText
import com.cydador.android.core.ui.views.searchwidget.SearchWidget

class SearchTextNotifier(private val widget: SearchWidget) : Runnable {
    override fun run() {
        val qualifies = SearchWidget.hasMinimumQuery(widget)
        widget.listener?.onSearch(
            if (qualifies) (widget.binding.searchEditText as SearchEditText).text.toString() else "",
                false, qualifies
        )
    }
}
