package joinpadoqs

import androidx.recyclerview.widget.RecyclerView

/**
 * Sets up a short list that sits inside a scrolling form: the form scrolls, not the list, and rows
 * are not cross-faded when their content changes.
 */
object JoinPadoqsRecyclerHelper {
    fun configure(recyclerView: RecyclerView) {
        recyclerView.isNestedScrollingEnabled = false
        (recyclerView.itemAnimator as? androidx.recyclerview.widget.SimpleItemAnimator)?.supportsChangeAnimations = false
    }
}
