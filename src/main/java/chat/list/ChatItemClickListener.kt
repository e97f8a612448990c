/*
 * Forwards a chat row click to the row's callback with its conversation.
 */
package chat.list

import android.view.View

class ChatItemClickListener(private val item: ChatSelectionModel.ChatItem) : View.OnClickListener {

    override fun onClick(v: View) {
        item.onChatClick(item.chat)
    }
}
