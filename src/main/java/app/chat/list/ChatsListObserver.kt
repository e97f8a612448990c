/*
 * Refreshes the chat list whenever a new list arrives, then may open one chat named in the
 * fragment arguments. The adapter's models and items are cleared and refilled from the incoming
 * list. If the arguments hold a non-empty "chatId", the first chat whose notes equal it is
 * launched, and the arguments are cleared first so the same chat is not reopened on a later
 * emission. On every call, including a null list, the fragment is switched to the list state and
 * the progress bar is hidden.
 */
package app.chat.list

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.vitastudent.my.R
import app.intents.withPackage
import attachment.Task2 as Chat
import app.model6.PaymentSource
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class ChatsListObserver(private val fragment: MessagingFragment) : Observer<List<Chat>> {
    override fun onChanged(chatPayload: List<Chat>?) {
        x00.a_2.a.a("Chats list received in fragment")

        chatPayload?.let { list ->
            fragment.adapter.apply {
                // Models and items are both cleared before refilling, so each emission replaces
                // the previous content rather than appending to it.
                clearModels()
                items.clear()
                items.addAll(list)
                val sorted = qy.l_2.V(list, ChatOrdering.DATE_COMPARATOR)
                addModels(sorted)
            }

            // Open the chat requested through the "chatId" argument once the list has loaded
            fragment.arguments?.let { args ->
                val targetId = args.getString("chatId", "")
                // A missing "chatId" key yields the default passed above, which fails this check,
                // so nothing is launched.
                if (!targetId.isNullOrEmpty()) {
                    // If several chats share the id, only the first match in list order is opened.
                    val chat = list.firstOrNull { it.notes == targetId }
                    chat?.let { foundPayload ->
                        val context = fragment.requireContext()
                        val intent = Intent("action.launch.chat").withPackage(context)
                            .putExtra(
                                "arg.chat.configuration",
                                PaymentSource.TokenSource(foundPayload.notes, foundPayload.owner!!.author)
                            )
                        // The arguments are cleared before launching, so a later list emission
                        // finds no "chatId" and does not start the activity again.
                        fragment.requireArguments().clear() // prevent re-triggering
                        fragment.startActivity(intent)
                    }
                }
            }
        }
        // This runs even when the payload is null, so the list view is shown and the spinner
        // hidden on every emission.
        fragment.showState(MessagingFragment.USERS_RETURNED)
        fragment.requireView().findViewById<MaterialProgressBar>(R.id.messagingProgress).visibility = View.INVISIBLE
    }
}
