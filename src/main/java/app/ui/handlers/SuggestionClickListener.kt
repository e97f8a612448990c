/*
 * Click listener tied to one adapter position that hands the item at that position to the
 * adapter's onItemClick, if one is set.
 */
package app.ui.handlers

import android.view.View

class SuggestionClickListener internal constructor(
    private val adapter: GroupingSuggestionAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val listener = adapter.onItemClick
        if (listener != null) {
            listener(adapter.items[position])
        }
    }
}
