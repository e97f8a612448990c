package app.lanrara.selection

import android.view.View

/**
 * Handles the click on the header item that opens all communities.
 */
class AllCommunitiesClick(private val adapter: SelectionAdapter) : (View) -> Unit {
    override fun invoke(view: View) {
        // The listener is read when the click happens, and nothing happens if none is set.
        adapter.allCommunitiesListener?.let { it() }
    }
}
