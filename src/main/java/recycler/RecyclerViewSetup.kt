package recycler

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Sets up a list whose rows hold their own inputs: a changed row is rebound in place, without the
 * change animation that would swap its views (and the focused input) for a copy.
 */
fun RecyclerView.configure() {
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}

/** The list's default decoration: a divider between its rows. */
fun addDefaultDecoration(list: RecyclerView) =
    list.addItemDecoration(DividerItemDecoration(list.context, DividerItemDecoration.VERTICAL))
