/*
 * Handles the chat options dialog by item position. Position 0 shows the members screen, 1 opens
 * the recipient list and 2 deletes the chat. Any other position does nothing.
 */
package app.chat

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import attachment.Task2
import chat.members.ChatMembersFragment
import com.vitastudent.my.R
import dialogs.AlertDialog

class ChatOptionsListener(
    private val fragment: ChatDetailFragment,
    private val chat: Task2
) : AlertDialog.ItemListener {

    override fun onItemClick(dialog: AlertDialog, itemView: View, position: Int, text: CharSequence) {
        when (position) {
            0 -> {
                val dialog2 = ChatMembersFragment()
                val arguments = Bundle()
                arguments.putParcelable("chat", chat)
                dialog2.arguments = arguments
                // The members fragment is added on top of chatContainer and placed on the back
                // stack, so pressing back returns to the chat underneath.
                fragment.requireActivity().supportFragmentManager.commit {
                    addToBackStack("ViewMemberFragment")
                    add(R.id.chatContainer, dialog2, null)
                }
            }
            1 -> {
                fragment.launchRecipientList(chat)
            }
            2 -> {
                fragment.viewModel.deleteChat(null)
            }
        }
    }
}
