/*
 * Handles a submitted search by checking the query length, then either warning with a short toast
 * that names the widget's minimum length or forwarding the typed text to the widget's listener.
 */
package search

import android.content.Context
import android.widget.Toast
import com.cydador.android.core.ui.views.searchwidget.SearchEditText
import com.cydador.android.core.ui.views.searchwidget.SearchWidget
import com.vitastudent.my.R

class MinLengthSearchListener(
    private val widget: SearchWidget,
    private val context: Context
) : SearchEditText.SearchEditTextListener {
    override fun onSearch(value: String) {
        val qualifies = SearchWidget.hasMinimumQuery(widget)
        // A visible clear button bypasses the length check, so a short query is still forwarded,
        // with qualifies false.
        if (!widget.showClearButton && !qualifies) {
            Toast.makeText(context, context.getString(
                    R.string.core_explore_search_min_characters_validation_error, widget.minQueryLength), Toast.LENGTH_SHORT)
                .show()
        } else {
            widget.listener?.onSearch(
                    (widget.binding.searchEditText as SearchEditText).text.toString(),
                        true, qualifies
            )
        }
    }
}
