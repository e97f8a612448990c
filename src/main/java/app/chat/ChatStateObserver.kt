/*
 * Updates the chat input area whenever the chat and member pair changes. It acts only on chats
 * flagged deleted and ignores a null pair.
 */
package app.chat

import androidx.lifecycle.Observer
import attachment.Attachment
import attachment.Task2
import com.vitastudent.my.R

class ChatStateObserver<T>(
    private val fragment: ChatDetailFragment
) : Observer<T> {

    override fun onChanged(t: T) {
        val data = t as Pair<Task2, List<Attachment>>? ?: return

        val chat = data.first
        val members = data.second

        if (chat.deleted) {
            // The first starred member is treated as the blocker. When that member's fileName
            // equals the chat subtitle, the blocked-by-me string is chosen; otherwise the
            // blocked-by-enemy one is used.
            val blockingMember = members.firstOrNull { it.starred == true }
            if (blockingMember != null) {
                val blockedByMe: Boolean = blockingMember.fileName == chat.subtitle
                val messageId = if (blockedByMe) {
                    R.string.feature_chats_chat_member_blocked_by_me
                } else {
                    R.string.feature_chats_chat_member_blocked_by_enemy
                }
                val message = fragment.getString(messageId, fragment.getDisplayName(chat))
                fragment.updateInputState(true, blockedByMe, message, chat.owner!!.palette, blockingMember)
            } else {
                val message = fragment.getDisplayName(chat)
                fragment.updateInputState(false, false, message, chat.owner!!.palette, null)
            }
        }
    }
}
