/*
 * Keeps a shared boolean flag true only while the list is at rest and scrolled to its bottom.
 */
package app.chat

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class BottomScrollListener(val state: Ref.BooleanRef) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // canScrollVertically(1) is false once no content remains below.
        val isFullyScrolled = !recyclerView.canScrollVertically(1)
        // Any other case, such as dragging while at the bottom, clears the flag.
        state.element = newState == RecyclerView.SCROLL_STATE_IDLE && isFullyScrolled
    }
}
