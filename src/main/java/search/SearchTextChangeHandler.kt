/*
 * Reacts to each text change by showing the clear button for non-blank text and rescheduling the
 * widget's pending search after debounceMillis.
 */
package search

import android.widget.ImageButton
import com.cydador.android.core.ui.views.searchwidget.SearchWidget
import app.ui2.ViewUtils

class SearchTextChangeHandler(private val widget: SearchWidget) : (String) -> Unit {
    override fun invoke(value: String) {
        val shouldShowClear = !value.isBlank()
        ViewUtils.setVisible(widget.binding.clearButton as ImageButton, shouldShowClear)

        // Cancelling first leaves only the latest edit's search pending, so fast typing fires
        // once, after the pause.
        widget.handler.removeCallbacks(widget.pendingSearch)
        // Net rule: schedule when autoFocus is set or the query meets the minimum.
        if (!widget.autoFocus && SearchWidget.hasMinimumQuery(widget)) {
            widget.handler.postDelayed(widget.pendingSearch, widget.debounceMillis)
        }
        else {
            if (widget.autoFocus) {
                widget.handler.postDelayed(widget.pendingSearch, widget.debounceMillis)
            }
        }
    }
}
