/*
 * Keeps the fragment's bars in step with list scrolling. A vertical move of more than 30 pixels in
 * one scroll event shows the bottom bar. Smaller moves, and the list coming to rest, are left to
 * MediaFragment.updateBars.
 */
package app.picker2

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class ScrollListener(
    val owner: MediaFragment,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            MediaFragment.updateBars(owner)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (abs(dy) > 30) {
            owner.bottomBar.show()
        } else {
            MediaFragment.updateBars(owner)
        }
    }
}
