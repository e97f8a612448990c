/*
 * Passes the bound item to the adapter's item click listener on click; a null listener means
 * nothing happens.
 */
package app.lanrara.selection

import android.view.View

/**
 * Handles the items clicks.
 */
class ItemClick(private val adapter: SelectionAdapter,
                private val item: SelectionItem) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.itemClickListener?.invoke(item)
    }
}
