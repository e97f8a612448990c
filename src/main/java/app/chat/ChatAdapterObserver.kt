/*
 * Scrolls the chat list back to position 0 each time items are inserted into the observed adapter,
 * but only while the fragment's message adapter is set.
 */
package app.chat

import androidx.recyclerview.widget.RecyclerView
import com.vitastudent.my.R

class ChatAdapterObserver(val fragment: ChatDetailFragment) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(start: Int, count: Int) {
        fragment.messageAdapter?.also {
            it.itemCount
            (fragment.findCachedViewById(R.id.chatList) as RecyclerView).scrollToPosition(0)
        }
    }
}
