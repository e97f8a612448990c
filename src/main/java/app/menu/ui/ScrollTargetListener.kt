/*
 * Scroll listener that fires once when a target item comes into view. Each time scrolling settles
 * to idle, it scans the visible range of a SpannedGridLayoutManager from last to first. The first
 * position that matchesTarget accepts goes to onItemReached, and the listener then detaches
 * itself. Other layout managers, or a -1 position meaning no visible item, end the scan with no
 * result. scanVisibleItems can also be called directly, for example before any scroll.
 */
package app.menu.ui

import androidx.recyclerview.widget.RecyclerView
import com.cydador.android.ui.tile.menu.display.SpannedGridLayoutManager

internal abstract class ScrollTargetListener : RecyclerView.OnScrollListener() {
    abstract fun matchesTarget(position: Int): Boolean

    abstract fun onItemReached(position: Int)

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        if (newState == RecyclerView.SCROLL_STATE_IDLE) scanVisibleItems(recyclerView)
    }

    fun scanVisibleItems(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager !is SpannedGridLayoutManager) return
        val firstVisible = layoutManager.firstVisiblePosition
        if (firstVisible == -1) return
        val lastVisible = layoutManager.lastVisiblePosition
        if (lastVisible == -1) return
        if (!(lastVisible < firstVisible)) {
            // Iterate from last to first to check last item first
            for (pos in lastVisible downTo firstVisible) {
                if (matchesTarget(pos)) {
                    onItemReached(pos)
                    // The scan stops after removal, so only the last matching visible position is
                    // reported.
                    recyclerView.removeOnScrollListener(this)
                    return
                }
            }
        }
    }
}
