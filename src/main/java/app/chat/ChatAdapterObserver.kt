package app.chat

import androidx.recyclerview.widget.RecyclerView

class ChatAdapterObserver(val fragment: ChatDetailFragment) : RecyclerView.g_2() {
    override fun d(start: Int, count: Int) {
        // Does nothing while the fragment has no message adapter.
        fragment.messageAdapter?.also {
            it.itemCount
            fragment.messageList.d(0)
        }
    }
}
