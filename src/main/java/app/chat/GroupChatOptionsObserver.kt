/*
 * For each non-null chat emitted, builds the group chat dialog. It has a delete-group title and
 * content, an add-members label tied to ChatDialogPositiveListener, and a delete label in error
 * red tied to DeleteChatDialogListener.
 */
package app.chat

import attachment.Task2
import com.vitastudent.my.R

class GroupChatOptionsObserver<T>(val fragment: ChatDetailFragment) : androidx.lifecycle.Observer<T> {
    override fun onChanged(value: T) {
        val chat = value as Task2?
        chat?.let {
            with(d3.g_2.a_2(fragment.requireContext())) {
                p(R.string.feature_chats_delete_group_chat_title)
                b(R.string.feature_chats_delete_group_chat_content)
                n(R.string.feature_chats_add_members)
                // it.owner!! throws a NullPointerException if the chat has no owner; otherwise the
                // owner's palette supplies the colour.
                m(it.owner!!.palette.colorRes())
                u = ChatDialogPositiveListener(it, this@GroupChatOptionsObserver)
                l(R.string.feature_chats_delete_chat).apply {
                    k(R.color.error_red)
                    v = DeleteChatDialogListener(this@GroupChatOptionsObserver)
                    o()
                }
            }
        }
    }

}
