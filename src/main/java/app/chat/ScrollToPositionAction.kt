/*
 * Smoothly scrolls the chat list to the given adapter position. Nothing happens if the list has no
 * layout manager yet.
 */
package app.chat

import androidx.recyclerview.widget.RecyclerView
import com.vitastudent.my.R

class ScrollToPositionAction(
    private val fragment: ChatDetailFragment
) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        (fragment.findCachedViewById(R.id.chatList) as RecyclerView).layoutManager?.apply {
            this.smoothScrollToPosition(fragment.findCachedViewById(R.id.chatList) as RecyclerView, null, p1)
        }
    }
}
