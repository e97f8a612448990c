/*
 * Opens chat detail through CreateGroupFragment.showChatDetail for each non-null Task2; nulls are
 * ignored.
 */
package chats.creategroup

import androidx.lifecycle.Observer
import attachment.Task2

class ChatDetailObserver(private val fragment: CreateGroupFragment) : Observer<Task2?> {
    override fun onChanged(t: Task2?) {
        if (t != null) CreateGroupFragment.showChatDetail(fragment, t)
    }
}
